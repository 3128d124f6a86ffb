/*
 * Backs a marketing preferences screen. It translates its labels at construction, turns a
 * MarketingPreferences object into ScreenState rows for the channel opt-outs, and builds update
 * requests tagged with a brand from getLanguage. It sends those requests through the repository on
 * viewModelScope. A successful result goes out through updateResultLiveData and a failed one
 * through the inherited mutableErrors, with loadingState true while the call runs.
 */
package gardarel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.Translator
import app.marketing2.MarketingPrefRepository
import app.state2.ScreenState
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.UpdateMarketingPrefReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.MarketingPreferences
import com.meldenia.cooprest.models.response.UpdateMarketingPrefResModel
import decimal.getLanguage
import kotlinx.coroutines.launch

class MarketingPreferencesViewModel(
    private val context: Context,
    val marketingPreferencesRepository: MarketingPrefRepository
) : ConsentRedirectionViewModel(), Translator {

    /**
     * Set only by updateMarketingPreferences; because it is lateinit, reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var marketingPreferences: MarketingPreferences

    /**
     * populatePreferenceItems replaces the whole list rather than editing it in place, so each
     * emission carries a full set of rows.
     */
    val preferenceItems: MutableLiveData<ArrayList<ScreenState>> = MutableLiveData()

    /**
     * Private mutable source; the screen reads it through updateResultLiveData, which is the same
     * object exposed as read-only LiveData.
     */
    private val updateResult = MutableLiveData<CoopResource<UpdateMarketingPrefResModel>>()
    val updateResultLiveData: LiveData<CoopResource<UpdateMarketingPrefResModel>> = updateResult

    /**
     * Each label below is translated once at construction with the constructor's context, so it
     * keeps the language that was in force when this instance was built.
     */
    val toolbarTitle = translate(
        key = "i18n.common.dashboard.more_navigation."
                + "my_settings_and_details.menu.marketing_preferences",
        context = context
    )

    val relevantServicesHeader = translate(
        key = "i18n.common.more.marketing_preferences.relevant_services.text",
        context = context
    )

    val relevantServicesQuestion = translate(
        key = "i18n.common.more.marketing_preferences."
                + "relevant_services_products_ques.text",
        context = context
    )

    val thirdPartiesQuestion = translate(
        key = "i18n.common.more.marketing_preferences."
                + "receive_third_parties_marketing_pref_ques.text",
        context = context
    )

    val postOptOutLabel = translate(
        key = "i18n.common.more.marketing_preferences.by_post.text",
        context = context
    )

    val phoneOptOutLabel = translate(
        key = "i18n.common.more.marketing_preferences.by_phone.text",
        context = context
    )

    val emailOptOutLabel = translate(
        key = "i18n.common.more.marketing_preferences.by_email.text",
        context = context
    )

    val smsOptOutLabel = translate(
        key = "i18n.common.more.marketing_preferences.by_text_msg.text",
        context = context
    )

    val thirdPartiesConsent = translate(
        key = "i18n.common.more.marketing_preferences.third_parties_consent.text",
        context = context
    )

    val thirdPartiesListCta = translate(
        key = "i18n.common.more.marketing_preferences.third_parties_list_cta.text",
        context = context
    )

    val thirdPartiesUrl = translate(
        key = "i18n.common.more.marketing_preferences.third_parties_url.text",
        context = context
    )

    val thirdPartiesLabel = translate(
        key = "i18n.common.more.marketing_preferences.third_parties.text",
        context = context
    )

    /**
     * Builds a comma-separated code of the opt-out flags, followed by a fixed suffix.
     */
    fun toPreferencesCode(marketingPreferences: MarketingPreferences): String {
        // Each flag becomes 1 when opted out and 0 otherwise.
        val telephoneCode = if (marketingPreferences.telephoneOptOut) 1 else 0
        val postCode = if (marketingPreferences.postOptOut) 1 else 0
        val emailCode = if (marketingPreferences.emailOptOut) 1 else 0
        val smsCode = if (marketingPreferences.smsOptOut) 1 else 0
        val thirdPartyCode = if (marketingPreferences.thirdPartyOptOut) 1 else 0
        val preferencesSuffix = "POPHEMMETP"

        // Output order is post, telephone, email, SMS, third party, then the suffix, which differs
        // from the order the codes are computed in; with only postOptOut true, the result starts
        // 1,0,0,0,0, and the suffix follows.
        return java.lang.String.format(
            "%s,%s,%s,%s,%s,%s",
            postCode,
            telephoneCode,
            emailCode,
            smsCode,
            thirdPartyCode,
            preferencesSuffix
        )
    }

    /**
     * Generate an updateMarketingPreferences request model
     */
    fun buildUpdateRequest(
        postOptOut: Boolean,
        telephoneOptOut: Boolean,
        emailOptOut: Boolean,
        smsOptOut: Boolean,
        thirdPartyOptOut: Boolean
    ): UpdateMarketingPrefReqModel {
        // The five arguments map one to one onto the preferences object; nothing is read from the
        // stored marketingPreferences property.
        val marketingPreferences = MarketingPreferences(
            postOptOut = postOptOut,
            telephoneOptOut = telephoneOptOut,
            emailOptOut = emailOptOut,
            smsOptOut = smsOptOut,
            thirdPartyOptOut = thirdPartyOptOut
        )
        // The client context's brand is filled from getLanguage, using the same context the labels
        // were translated with.
        return UpdateMarketingPrefReqModel(
            clientContext = ClientContext(
                brand = getLanguage(
                    context = context
                )
            ),
            mktPreferences = marketingPreferences
        )
    }

    /**
     * Populates the preference items from the post, phone, email and text message opt-outs.
     */
    fun populatePreferenceItems(marketingPreferences: MarketingPreferences) {
        // Only four rows are built, in post, phone, email, text message order; the third-party
        // opt-out gets no row here.
        val preferencesList = ArrayList<ScreenState>()
        ScreenState().apply {
            value = postOptOutLabel
            // enabled mirrors the opt-out flag, so true means the customer has opted out of that
            // channel.
            enabled = marketingPreferences.postOptOut
        }.let {
            preferencesList.add(it)
        }
        ScreenState().apply {
            value = phoneOptOutLabel
            enabled = marketingPreferences.telephoneOptOut
        }.let {
            preferencesList.add(it)
        }
        ScreenState().apply {
            value = emailOptOutLabel
            enabled = marketingPreferences.emailOptOut
        }.let {
            preferencesList.add(it)
        }
        ScreenState().apply {
            value = smsOptOutLabel
            enabled = marketingPreferences.smsOptOut
        }.let {
            preferencesList.add(it)
        }

        // Assigning value publishes synchronously, so this must run on the main thread.
        preferenceItems.value = preferencesList
    }

    /**
     * Updates user marketing preferences.
     */
    fun updateMarketingPreferences(reqModel: UpdateMarketingPrefReqModel) {
        // Kept as the screen's choices, so a rebuilt view starts from them.
        marketingPreferences = reqModel.mktPreferences
        // viewModelScope cancels this call when the view model is cleared, and its main dispatcher
        // lets the coroutine set LiveData values directly.
        viewModelScope.launch {
            loadingState.value = true
            val response = marketingPreferencesRepository.updateMarketingPreferences(reqModel)
            // Only SUCCESS and ERROR are handled; any other status changes neither updateResult
            // nor mutableErrors.
            when (response.status) {
                CoopResourceStatus.SUCCESS -> {
                    updateResult.value = response
                }
                CoopResourceStatus.ERROR -> {
                    when (response.error) {
                        // An error status without a payload is reported as a generic global error,
                        // so observers of mutableErrors still receive a value.
                        null -> {
                            mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                        }
                        else -> {
                            mutableErrors.value = response.error
                        }
                    }
                }
            }
            // Reset after either branch, so the loading state ends whether the update succeeded or
            // failed.
            loadingState.value = false
        }
    }
}
