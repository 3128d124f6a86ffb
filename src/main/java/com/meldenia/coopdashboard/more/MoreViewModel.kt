/*
 * Builds the "More" screen's state: translated labels and URLs are resolved once when the view
 * model is constructed, and feature toggles are read at that time too. loadMoreOptions turns those
 * cached values into an ordered option list and publishes it through LiveData. loadCustomerProfile
 * fetches the profile in a coroutine and reports progress through the inherited loadingState and
 * failures through the inherited mutableErrors. getMoreOptions emits nothing until loadMoreOptions
 * has run at least once.
 */
package com.meldenia.coopdashboard.more

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.FlavorChecker
import app.customerprofile.CustomerProfileRepository
import app.format.Translator
import app.moreoptions.MoreOptionsModel
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import kotlinx.coroutines.launch

class MoreViewModel(
    private val context: Context,
    private val getCustomerProfileRepository: CustomerProfileRepository
) : ConsentRedirectionViewModel(), Translator {

    /**
     * Stays empty until loadMoreOptions assigns a list, and each call replaces the previous list.
     */
    private val mutableMoreOptions = MutableLiveData<ArrayList<MoreOptionsModel>>()
    private val mutableCustomerProfile =
        MutableLiveData<CoopResource<GetCustomerProfileResponseModel>>()
    /**
     * Read-only view of the profile resource, returned by getCustomerProfileState so observers
     * cannot write to it.
     */
    private val customerProfile: LiveData<CoopResource<GetCustomerProfileResponseModel>> =
        mutableCustomerProfile

    /**
     * Every translate call in these initialisers runs during construction, so a locale change
     * after creation is not reflected until a new view model is built.
     */
    private val toolbarTitle =
        translate("i18n.common.dashboard.nav_component.more.navbar.title", context)

    /**
     * The two type codes handed to MoreOptionsModel: settings and payees get typeStandard, and
     * every other entry gets typeInfo.
     */
    private val typeStandard: String = "1"
    private val typeInfo: String = "2"

    private val settingsText =
        translate("i18n.common.dashboard.more_navigation.my_settings_and_details.text", context)
    private val payeesText =
        translate("i18n.common.dashboard.more_navigation.view_and_delete_payees.text", context)
    private val helpTitle =
        translate(
            "i18n.common.dashboard.more_navigation.help_and_support_title.text",
            context
        )
    private val aboutText = translate("i18n.common.dashboard.more_navigation.about.text", context)

    private val fraudText = translate("i18n.common.dashboard.more_navigation.fraud_and_security.text",
        context
    )
    private val feedbackText =  translate("i18n.common.dashboard.more_navigation.give_your_feedback.text",
        context
    )
    private val sustainabilityText = translate("i18n.common.dashboard.more_navigation.sustainability.text",
        context
    )
    private val openBankingText = translate("i18n.common.open_banking.open_banking_connections.title",
        context
    )
    private val logoutText =
        translate("i18n.common.dashboard.more_navigation.logout.text", context)

    private val helpUrl = translate(
        "i18n.common.dashboard.more_navigation.help_and_support.help_and_support_url.text", context)

    private val feedbackUrl = translate("i18n.common.dashboard.more_navigation.give_your_feedback.give_your_feedback_url.text",
        context)

    private val sustainabilityUrl = translate(
        "i18n.common.dashboard.more_navigation.sustainability.sustainability_url.text",
         context
    )

    private val fraudUrl = translate(
        "i18n.common.dashboard.more_navigation.fraud_and_security_url.text", context)

    private val qualityUrl = translate("i18n.common.more.about.service_quality_results_coop.url",
        context)


    /**
     * Toggles are read once here, and loadMoreOptions only consults these cached booleans, so a
     * toggle flipped later does not change the list for this instance.
     */
    private val feedbackEnabled =
        FeatureToggleEnum.GIVE_YOUR_FEEDBACK.isEnabled(context)

    private val sustainabilityEnabled = FeatureToggleEnum.SUSTAINABILITY.isEnabled(context)

    private val fraudEnabled = FeatureToggleEnum.FRAUD_AND_SECURITY.isEnabled(context)

    private val openBankingEnabled = FeatureToggleEnum.OPEN_BANKING_CONNECTIONS.isEnabled(context)

    private val qualityText : String = translate("i18n.common.more.about.service_quality_results.text", context)

    private val networkChecker : FlavorChecker = FlavorChecker()

    fun getToolbarTitle(): String {
        return toolbarTitle
    }

    // Get help
    fun getHelpTitle(): String {
        return helpTitle
    }

    fun getHelpUrl(): String {
        return helpUrl
    }

    fun getLogoutText(): String {
        return logoutText
    }

    // Options list

    fun loadMoreOptions() {
        // Order is fixed: settings, payees, help, about, then the optional fraud, sustainability,
        // open banking, quality and feedback entries, with logout always last; with every
        // condition false the list has 5 entries, and with all true it has 10.
        val list = ArrayList<MoreOptionsModel>()
        //general Information section
        list.add(MoreOptionsModel(settingsText, typeStandard))
        list.add(MoreOptionsModel(payeesText, typeStandard))

        //support
        list.add(MoreOptionsModel(helpTitle, typeInfo))
        list.add(MoreOptionsModel(aboutText, typeInfo))

        //Fraud and security
        if (fraudEnabled) {
            list.add(MoreOptionsModel(fraudText, typeInfo))
        }

        // sustainability
        if (sustainabilityEnabled) {
            list.add(MoreOptionsModel(sustainabilityText, typeInfo))
        }

        //open banking
        if (openBankingEnabled) {
            list.add(MoreOptionsModel(openBankingText, typeInfo))
        }

        // ServiceQuality
        if(networkChecker.isEnabled()) {
            list.add(MoreOptionsModel(qualityText, typeInfo))
        }

        //feedback
        if (feedbackEnabled) {
            list.add(MoreOptionsModel(feedbackText, typeInfo))
        }

        //logout
        list.add(MoreOptionsModel(logoutText, typeInfo))

        // setValue must run on the main thread, so callers invoke loadMoreOptions from the UI
        // thread.
        mutableMoreOptions.value = list
    }

    /**
     * Exposed with its mutable type, so any caller holding it can also push a list.
     */
    fun getMoreOptions(): MutableLiveData<ArrayList<MoreOptionsModel>> {
        return mutableMoreOptions
    }

    fun getSettingsText () : String {
        return settingsText
    }

    fun getOpenBankingText():String {
        return openBankingText
    }

    fun getQualityUrl():String{
        return qualityUrl
    }

    fun getQualityText():String{
        return qualityText
    }

    fun getSustainabilityText():String {
        return sustainabilityText
    }

    fun getSustainabilityUrl():String {
        return sustainabilityUrl
    }

    fun getPayeesText() : String {
        return payeesText
    }

    // Beneficiaries
    private val mutableBeneficiaries = MutableLiveData<ListOfBeneficiariesResModel>()
    private val beneficiaries: LiveData<ListOfBeneficiariesResModel> = mutableBeneficiaries

    /**
     * Writes the loading flag held by ConsentRedirectionViewModel, which loadCustomerProfile
     * toggles around the fetch.
     */
    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun getAboutText() : String {
        return aboutText
    }

    fun loadCustomerProfile() {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            setLoading(true)
            // The when below covers only SUCCESS and ERROR; any other status publishes nothing,
            // but loading is still reset afterwards.
            val result = getCustomerProfileRepository.getCustomerProfile()
            when (result.status) {
                CoopResourceStatus.SUCCESS -> {
                    mutableCustomerProfile.value = result
                }
                CoopResourceStatus.ERROR -> {
                    // If the resource carries no error, a GLOBAL_ERROR is published instead, so
                    // observers always receive a non-null error.
                    mutableErrors.value = result.error ?: CoopResourceError.GLOBAL_ERROR()
                }
            }
            setLoading(false)
        }
    }

    /**
     * Inferred as LiveData, so observers get read-only access to the profile resource.
     */
    fun getCustomerProfileState() = customerProfile

    fun getFeedbackText() : String {
        return feedbackText
    }


    fun getFraudText(): String {
        return fraudText
    }

    fun getFraudUrl(): String {
        return fraudUrl
    }

    fun getFeedbackUrl() : String {
        return feedbackUrl
    }

}
