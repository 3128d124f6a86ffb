/*
 * Builds the text for a personal-details screen from the logged-in customer's profile and string
 * resources. It also picks the address-info title and message according to the change-of-address
 * feature toggle. The profile and every string are read once, when the view model is built. The
 * toggle is queried again on each call of the two address-info getters, so their results can
 * change while the view model lives.
 */
package app.hilt

import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.FeatureToggleUseCase
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel
import app.common.ResourceProvider
import app.format.toTitleCase

class PersonalDetailsViewModel(resourceProvider: ResourceProvider, private val featureToggleUseCase: FeatureToggleUseCase): ConsentRedirectionViewModel() {
    /**
     * Read from LoginUserData once at construction, so later changes to that shared value are not
     * seen through this property.
     */
    val profile: GetCustomerProfileResponseModel = LoginUserData.customerProfileResponse

    companion object
    fun getFormattedAddress(): String {
        // Title and names are joined into one title-cased line, and each address line is
        // title-cased. postCode and country keep their case.
        val address = with(profile) {
            listOf(
                String.format("%s %s %s %s", title, firstName, middleName, surname).toTitleCase(),
                addressLine1.toTitleCase(),
                addressLine2.toTitleCase(),
                addressLine3.toTitleCase(),
                addressLine4.toTitleCase(),
                postCode,
                country
            )
        }.filter { it.isNotBlank() }

        // Blank entries were filtered out above, so address lines "A", "" and "B" give "A,\nB"
        // with no empty rows between commas.
        return address.joinToString(",\n")
    }

    fun isChangeOfAddressEnabled() = featureToggleUseCase.isEnabled(FeatureToggleEnum.CHANGE_OF_ADDRESS)

    /**
     This value will change dynamically, based on the toggle will show either the current text or the next version
     [addressInfoTitle] will be hidden on the new version
     * **/
    fun getAddressInfoMessage(): String {
        // With the toggle on, the time_it_takes string replaces the address info-box message.
        return if (isChangeOfAddressEnabled()) timeItTakes else addressInfoMessage
    }

    /**
        This value will change dynamically, based on the toggle will show either the current text or the next version
        [addressInfoTitle] will be hidden on the new version
     * **/
    fun getAddressInfoTitle(): String {
        return if (isChangeOfAddressEnabled()) "" else addressInfoTitle
    }

    val toolbarTitle: String = resourceProvider.getString("i18n.common.dashboard.more_navigation.my_settings_and_details.personal_details.title")
    val homeAddress: String = resourceProvider.getString("i18n.common.dashboard.more_navigation.my_settings_and_details.personal_details.home_address.text")
    val emailAddress: String = resourceProvider.getString("i18n.common.productApplication.playback.email_address")
    val mobileNumber: String = resourceProvider.getString("i18n.common.mobile_number.text")
    val landlineNumber: String = resourceProvider.getString("i18n.common.dashboard.more_navigation.my_settings_and_details.personal_details.Landline_number.text")
    val workPhone: String = resourceProvider.getString("i18n.common.more.personal_details.phone_work")
    val workPhoneExt: String = resourceProvider.getString("i18n.common.more.personal_details.phone_work_ext")

    /**
     * This property and the two below are private and reached only through the toggle-dependent
     * getters above.
     */
    private val addressInfoTitle: String = resourceProvider.getString("i18n.common.more.personal_details.address_info_box_title")
    private val addressInfoMessage: String = resourceProvider.getString("i18n.common.more.personal_details.address_info_box_message")
    private val timeItTakes: String = resourceProvider.getString("i18n.common.address_edit.time_it_takes")
}
