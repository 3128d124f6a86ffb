/*
 * Drives the splash screen by fetching, in viewModelScope, the login request for the pending
 * app-link challenge and the payment restrictions. Results reach observers through LiveData, and
 * failures go to the inherited error stream. Restrictions are stored in the shared
 * PaymentsRestrictionState before observers are notified. App-link state lives in AppLinksSession,
 * which handleAppLink resets and onSessionChecked may clear.
 */
package com.meldenia.mainapp.features.splash

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cooperativebank.bank.R
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcomponents.open_banking.OpenBankingChallenge
import com.meldenia.coopcore.model.PaymentsRestrictionModel
import com.meldenia.coopcore.model.ProductFlavorEnum
import com.meldenia.cooprest.models.request.mapToUiModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.open_banking.GetLoginResModel
import app.auth.AppLinksSession
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.restrictions.PaymentRestrictionsNetworkSource
import data.login.GetLoginRequestRepository
import decimal.isLanguageSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivityViewModel(
    private val loginRequestRepo: GetLoginRequestRepository,
    private val assets: UpdateMessageProvider,
    private val paymentsRestrictionsSource: PaymentRestrictionsNetworkSource
) : ConsentRedirectionViewModel() {
    var isLoginChecked = false
    var step = OpenBankingChallenge.LOGIN_CHALLENGE

    private val loginResultMutable = MutableLiveData<CoopResource<GetLoginResModel>>()
    val loginResult: LiveData<CoopResource<GetLoginResModel>> = loginResultMutable
    /**
     * Carries no data; an emission only signals that the restriction model has been stored.
     */
    private val paymentRestrictionsMutable = MutableLiveData<Unit>()
    val paymentRestrictionsResult: LiveData<Unit> = paymentRestrictionsMutable

    fun getLoginRequest() {
        viewModelScope.launch {
            loadingState.value = true
            // A missing challenge is sent as an empty string rather than skipping the request.
            val result = loginRequestRepo.getLoginRequest(AppLinksSession.getLoginChallenge().orEmpty())

            // Statuses other than ERROR and SUCCESS update neither stream, though loading is still
            // reset below.
            when (result.status) {
                CoopResourceStatus.ERROR -> mutableErrors.value = result.error
                    ?: CoopResourceError.GLOBAL_ERROR()
                CoopResourceStatus.SUCCESS -> loginResultMutable.value = result
            }
            loadingState.value = false
        }
    }

    fun getPaymentsRestrictions(){
        viewModelScope.launch {
            // The network call runs on the IO dispatcher, and the LiveData writes below run back
            // on the scope's main context.
            val result = withContext(Dispatchers.IO) {
                paymentsRestrictionsSource.getPaymentRestrictions()
            }
            // A SUCCESS result without data is treated as an error, with GLOBAL_ERROR used when
            // none is attached.
            if (result.status == CoopResourceStatus.ERROR || result.data == null) {
                mutableErrors.value = result.error ?: CoopResourceError.GLOBAL_ERROR()
                return@launch
            }
            result.data?.run {
                PaymentsRestrictionState.setRestrictionModel(PaymentsRestrictionModel(
                    dailyLimitsModel = dailyTransactionsLimitModel.mapToUiModel(),
                    restrictedSortCodesModel = restrictedSortCodesResponseModel.mapToUiModel()
                    )
                )
                // Emitted only after the shared state is set, so observers can read it straight
                // away.
                paymentRestrictionsMutable.value = Unit
            }
        }
    }

    /**
     * Compares on every read, though the translated message itself is computed once.
     */
    val isFlavorUnchanged: Boolean
        get() = assets.updateMessage == PaymentsRestrictionState.codeD

    /**
     * Needs an exact match with some ProductFlavorEnum flavor string, so an unknown string yields
     * false.
     */
    fun isValidFlavor(flavor: String) = ProductFlavorEnum.values()
        .firstOrNull { it.flavor == flavor } != null
    fun handleAppLink(action: String?, appLinksData: Uri?, appLinksLoginChallengePath: String) {
        AppLinksSession.clearSession()
        AppLinksSession.setAppLinks(action, appLinksData, appLinksLoginChallengePath)
    }

    fun onSessionChecked(sessionExists: Boolean) {
        // A link stays pending only while a session exists; otherwise it is dropped.
        if (AppLinksSession.isCurrentAppLink() && !sessionExists) {
            AppLinksSession.clearSession()
        }
    }

    /**
     * Uses the coop URL when a language has been set on the context, else the smile URL.
     */
    fun getUnavailableUrl(context: Context) =
        if (context.isLanguageSet()) {
            context.getString(R.string.coop_app_unavailable_url)
        } else {
            context.getString(R.string.smile_app_unavailable_url)
        }

    fun getConnectingMessage(context: Context) = context.getString(R.string.establishing_connection)

    fun getLoadingAccessibilityText(context: Context) = String.format(
        context.getString(R.string.loading_spinner_accessibility_prepend_text),
        getConnectingMessage(context)
    )
}
