/*
 * Loads the signed-in user's account details for the payment-sent screen and exposes them as
 * LiveData, alongside the screen's localised labels. loadAccountList turns loading on and fetches
 * the repository's LiveData on the IO dispatcher. On the main thread it then moves its
 * forever-observer onto that source, and each emission is copied into accountLiveData and turns
 * loading off. onCleared detaches the observer, since observeForever never removes it by itself.
 */
package app.paymentsent

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.common.CoopError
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

class PaymentSentViewModel(private val context: Context, private val accountsRepository: AccountRepository) : ConsentRedirectionViewModel() {

    /**
     * Writable only inside the view model; callers get the read-only accountResult through
     * getAccountLiveData.
     */
    private val accountLiveData = MutableLiveData<AccountResModel>()
    private val accountResult: LiveData<AccountResModel> = accountLiveData

    /**
     * Kept as one instance so the same observer can be removed from an old source and from the
     * current one in onCleared.
     */
    private val accountObserver = Observer<AccountResModel> { onAccountLoaded(it) }
    private var accountSource: LiveData<AccountResModel>? = null

    val title = translate("i18n.common.move_money.payment_sent.navbar.title", context)
    val payeeSavedLabel = translate("i18n.common.move_money.payment_request_sent_payee_saved.label.text", context)
    val requestSentLabel = translate("i18n.common.move_money.payment_request_sent.label.text", context)
    val fromHeader = translate("i18n.common.move_money.from_header_text", context)
    val toHeader = translate("i18n.common.move_money.to_header_text", context)
    val amountHeader = translate("i18n.common.move_money.amount_header_text", context)
    val referenceHeader = translate("i18n.common.move_money.reference_header_text", context)
    private val overdraftLimitLabel = translate("i18n.common.accountpicker.overdraft_limit", context)
    val returnButtonTitle = translate("i18n.common.move_money.return_to_my_accounts.button.title", context)
    val paymentDateLabel = translate("i18n.common.move_money.pay_and_transfer.future_dated_payment.payment_date.label.text", context)
    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    val logoutErrorInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutErrorReturn: String = translate("i18n.common.logout.error.dialog.return_to_login", context)

    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", context)
    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val okButton: String = translate("i18n.common.ok", context)

    /**
     * The request carries the current language and the user name held in LoginUserData at the
     * moment the request is built.
     */
    private fun getAccountRequest(): AccountReqModel {
        return AccountReqModel(ClientContext(getLanguage(context)), LoginUserData.userName)
    }

    fun getDisplayError(): MutableLiveData<CoopError> {
        return accountsRepository.getDisplayError()
    }

    fun getAccountLiveData(): LiveData<AccountResModel> {
        return accountResult
    }

    /**
     * Every emission from the source, not only the first, replaces the exposed value and clears
     * loading.
     */
    fun onAccountLoaded(it : AccountResModel){
        accountLiveData.value = it
        setLoading(false)
    }

    fun setLoading(loading : Boolean) {
        this.loadingState.value = loading
    }


    fun loadAccountList() {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountsRepository.getAccountDetails(getAccountRequest())
            withContext(Dispatchers.Main) {
                // Dropping the observer from the previous source stops repeated loads from feeding
                // old results into accountLiveData.
                accountSource?.removeObserver(accountObserver)
                accountSource = result
                // observeForever must run on the main thread, which is why the swap happens inside
                // withContext(Dispatchers.Main).
                result.observeForever(accountObserver)
            }
        }
    }

    override fun onCleared() {
        accountSource?.removeObserver(accountObserver)
        accountSource = null
        super.onCleared()
    }
}
