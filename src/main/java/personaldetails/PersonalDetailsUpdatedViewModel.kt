/*
 * Holds the fixed texts for the personal-details-updated screen. Each text is looked up once by
 * key from ResourceProvider when the view model is built.
 */
package personaldetails

import app.common.ResourceProvider
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class PersonalDetailsUpdatedViewModel(resourceWrapper: ResourceProvider) : ConsentRedirectionViewModel() {
    /**
     * The only mutable field; it starts empty until a caller sets it.
     */
    var message: String = ""
    val toolbarTitle: String = resourceWrapper.getString("i18n.common.more.personal_details_updated.title")
    val subtitle: String = resourceWrapper.getString("i18n.common.dashboard.more.personal_details_updated_sub_title")
    val emailInformation: String = resourceWrapper.getString("i18n.common.dashboard.more.personal_details_updated_email_information.text")
    val phoneInformation: String = resourceWrapper.getString("i18n.common.dashboard.more.personal_details_updated_phone_information.text")
    val returnButtonTitle: String = resourceWrapper.getString("i18n.common.move_money.return_to_my_accounts.button.title")

}
