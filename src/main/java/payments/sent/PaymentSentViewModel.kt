/*
 * Supplies the translated texts for a payment-sent screen and exposes the user's account details
 * as LiveData. loadAccountList sets loading on, builds a request from the device language and
 * logged-in user name, and fetches a LiveData from the repository on the IO dispatcher. It then
 * switches to the main thread and attaches one shared observer. Each emission is copied into
 * accountLiveData and turns loading off. accountSource remembers the observed LiveData so the next
 * load, or onCleared, can detach the observer.
 */
package payments.sent

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.AccountResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccountRepository

class PaymentSentViewModel(private val context: Context, private val accountsRepository: AccountRepository) : ConsentRedirectionViewModel(), Translator {

    //Titles
    val title = translate("i18n.common.move_money.payment_sent.navbar.title", context)
    val fromHeader = translate("i18n.common.move_money.from_header_text", context)
    val toHeader = translate("i18n.common.move_money.to_header_text", context)
    val amountHeader = translate("i18n.common.move_money.amount_header_text",context)
    val referenceHeader = translate("i18n.common.move_money.reference_header_text",context)
    private val overdraftLimitText = translate("i18n.common.accountpicker.overdraft_limit",context)

    //Button text
    val returnToAccountsText = translate("i18n.common.move_money.return_to_my_accounts.button.title",context)

    //General text
    val paymentRequestSentText = translate("i18n.common.move_money.payment_request_sent.label.text",context)

    //Error dialog
    val logoutErrorTitle = translate("i18n.common.logout.error.dialog.title", context)
    val logoutErrorInfo = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val returnToLoginText = translate("i18n.common.logout.error.dialog.return_to_login", context)
    val noInternetTitle = translate("i18n.common.alertTitleNoInternet.text", context)
    val noInternetDescription = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val okText = translate("i18n.common.ok", context)

    /**
     * Label for the date row when the payment is future-dated.
     */
    val futureDatePaymentLabel =
        translate("i18n.common.move_money.pay_and_transfer.future_dated_payment.payment_date.label.text",context)

    /**
     * Backing store written only by onAccountLoaded; views read it through the read-only
     * accountListLiveData below.
     */
    private val accountLiveData = MutableLiveData<AccountResModel>()
    val accountListLiveData: LiveData<AccountResModel> = accountLiveData

    /**
     * Kept as a field so the very same instance can later be passed to removeObserver; a new
     * lambda per load could never be detached.
     */
    private val accountObserver = Observer<AccountResModel> { onAccountLoaded(it) }
    /**
     * The LiveData currently observed. It is null before the first load and after onCleared.
     */
    private var accountSource: LiveData<AccountResModel>? = null

    /**
     * LoginUserData.userName is read at call time, so the request carries whoever is logged in
     * when the load runs.
     */
    private fun buildAccountRequest(): AccountReqModel {
        val clientContext = ClientContext(getLanguage(context))
        var userName = LoginUserData.userName
        return AccountReqModel(clientContext, userName)
    }

    /**
     * Runs on the main thread through accountObserver; assigning value directly is only allowed
     * there.
     */
    fun onAccountLoaded(accounts: AccountResModel) {
        accountLiveData.value = accounts
        setLoading(false)
    }

    /**
     * loadingState comes from ConsentRedirectionViewModel and is set with value, so callers must
     * be on the main thread, as loadAccountList is before it launches.
     */
    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    /**
     * Hands out the repository's own LiveData, so views see errors the repository posts; this view
     * model never writes to it.
     */
    fun getDisplayErrorLiveData(): MutableLiveData<CoopError> {
        return accountsRepository.displayError
    }

    /**
     * Calling this twice leaves only the second source observed, because the observer is moved,
     * not added.
     */
    fun loadAccountList() {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs off the main thread; only its returned LiveData is used
            // afterwards.
            val liveData = accountsRepository.getAccountDetails(buildAccountRequest())
            // LiveData observers must be registered on the main thread
            withContext(Dispatchers.Main) {
                // Each emission replaces the account value and clears loading. The observer is
                // moved from the previous call's LiveData to this one.
                accountSource?.removeObserver(accountObserver)
                accountSource = liveData
                liveData.observeForever(accountObserver)
            }
        }
    }

    /**
     * observeForever is not tied to any lifecycle, so without this removal the repository's
     * LiveData would keep this view model reachable after it is cleared.
     */
    override fun onCleared() {
        accountSource?.removeObserver(accountObserver)
        accountSource = null
        super.onCleared()
    }
}
