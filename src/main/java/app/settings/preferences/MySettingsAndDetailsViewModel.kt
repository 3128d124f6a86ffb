/*
 * Backs the settings-and-details screen. Its labels are translated once, with the held context,
 * while the view model is being built. loadMarketingPreferences fetches marketing preferences
 * through the repository inside viewModelScope, wraps the fetch in the inherited loading flag, and
 * sends a success to marketingPreferencesResult or an error to the inherited error stream.
 * populatePreferenceItems has to be called before preferenceItems emits anything, and the list it
 * builds is always personal details, notifications, then marketing.
 */
package app.settings.preferences

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.Translator
import app.marketing.MarketingPreferencesRepository
import app.options.OptionItem
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel
import com.meldenia.cooprest.models.response.GetMarketingPreferencesResponseModel
import kotlinx.coroutines.launch

class MySettingsAndDetailsViewModel(
    private val context: Context,
    private val getMarketingPreferencesRepository: MarketingPreferencesRepository
) : ConsentRedirectionViewModel(), Translator {

    /**
     * Exposed through preferenceItems with its mutable type, so observers can also write to it.
     */
    private val preferenceItemsLiveData = MutableLiveData<ArrayList<OptionItem>>()
    var customerProfile = GetCustomerProfileResponseModel()

    private val marketingPreferencesResultMutable = MutableLiveData<CoopResource<GetMarketingPreferencesResponseModel>>()
    val marketingPreferencesResult: LiveData<CoopResource<GetMarketingPreferencesResponseModel>>
        get() = marketingPreferencesResultMutable

    /**
     * Each of these labels is a val, so translate runs only once, when the view model is built.
     */
    val toolbarTitle: String =
        translate("i18n.common.dashboard.more_navigation.my_settings_and_details.text", context)

    val usernameHeading: String =
        translate("i18n.common.dashboard.more_navigation.my_settings_and_details.username_heading", context)

    val fingerprintLoginMenuText: String =
        translate("i18n.common.dashboard.more_navigation.my_settings_and_details.menu.login_with_fingerprint", context)

    val biometricMessage: String =
        translate("i18n.common.registration.set_up_biometric_message.text", context)

    val personalDetailsTitle: String =
        translate("i18n.common.dashboard.more_navigation.my_settings_and_details.menu.personal_details", context)

    val manageNotificationsTitle: String =
        translate("i18n.common.notifications.manage.navigation_title", context)

    val marketingPreferencesTitle: String =
        translate("i18n.common.dashboard.more_navigation.my_settings_and_details.menu.marketing_preferences", context)

    val noFingerprintInfoTitle: String =
        translate("i18n.common.dashboard.more_navigation.my_settings_and_details.info_box.title.no_fingerprint_setup", context)

    val preferenceItems: MutableLiveData<ArrayList<OptionItem>>
        get() = preferenceItemsLiveData

    fun loadMarketingPreferences() {
        viewModelScope.launch {
            // Set before the suspending fetch and cleared after either branch, so the loading
            // state covers the whole request.
            loadingState.value = true
            val response = getMarketingPreferencesRepository.fetchMarketingPreferences()
            when (response.status) {
                CoopResourceStatus.SUCCESS -> marketingPreferencesResultMutable.value = response
                // A null error is replaced by a generic global error, so observers of the error
                // stream always get a value. Any other status changes neither the result nor the
                // errors.
                CoopResourceStatus.ERROR -> mutableErrors.value = response.error ?: CoopResourceError.GLOBAL_ERROR()
            }
            loadingState.value = false
        }
    }

    fun populatePreferenceItems() {
        val items = ArrayList<OptionItem>()
        items.add(OptionItem().apply { title = personalDetailsTitle })
        items.add(OptionItem().apply { title = manageNotificationsTitle })
        items.add(OptionItem().apply { title = marketingPreferencesTitle })
        // Each call builds a new list and replaces the old one, so repeated calls emit again
        // rather than append. LiveData's value setter must run on the main thread.
        preferenceItemsLiveData.value = items
    }
}
