/*
 * Backs the credit card payment sent screen with translated labels, a loading flag and the account
 * list from AccountRepository. loadAccountList sets loading and gets a LiveData from the
 * repository on a background dispatcher. On the main thread it then moves one forever observer
 * onto that LiveData, and each emission fills accountsLiveData and clears loading. The current
 * source is kept so that reloads and onCleared can detach it.
 */
package creditcard.paymentsent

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

class CreditCardPaymentSentViewModel(
    private val context: Context,
    private val accountsRepository: AccountRepository
) : ConsentRedirectionViewModel() , Translator {

    private val accountResult = MutableLiveData<AccountResModel>()
    val accountsLiveData: LiveData<AccountResModel> = accountResult

    //Translation Strings
    val title = translate("i18n.common.move_money.payment_sent.navbar.title", context)
    val paymentRequestSentLabel = translate("i18n.common.move_money.payment_request_sent.label.text", context)
    val fromHeaderText = translate("i18n.common.move_money.from_header_text", context)
    val toHeaderText = translate("i18n.common.move_money.to_header_text", context)
    val amountHeaderText = translate("i18n.common.move_money.amount_header_text", context)
    val returnToAccountsButtonText = translate("i18n.common.move_money.return_to_my_accounts.button.title", context)

    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    val logoutInfoText: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutReturnToLoginText: String = translate("i18n.common.logout.error.dialog.return_to_login", context)


    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", context)
    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val okButtonText: String = translate("i18n.common.ok", context)

    val paymentSentInfoboxTitle = translate("i18n.common.move_money.credit_card_payment.payment_sent_infobox_title.text", context)
    val paymentSentInfoboxMessage = translate("i18n.common.move_money.credit_card_payment.payment_sent_infobox_message.text", context)


    /**
     * Errors are not held here; the repository's own LiveData is returned for the view to observe.
     */
    fun getDisplayError(): MutableLiveData<CoopError> {
        return accountsRepository.getDisplayError()
    }

    private fun createAccountRequest(): AccountReqModel {
        return AccountReqModel(
            ClientContext(getLanguage(context)),
            LoginUserData.instance.userName
        )
    }

    /**
     * Setting value needs the main thread, which the observer callback provides.
     */
    fun observeAccounts(it: AccountResModel) {
        accountResult.value = it
        setLoading(false)
    }

    fun setLoading(it: Boolean) {
        loadingState.value = it
    }

    /**
     * The !! makes a null emission from the repository throw instead of being posted.
     */
    private val accountsObserver = Observer<AccountResModel?> { accounts -> observeAccounts(accounts!!) }
    private var accountsSource: LiveData<AccountResModel>? = null

    fun loadAccountList(){
        setLoading(true)
        viewModelScope.launch(Dispatchers.Default) {
            val accountsLiveData: LiveData<AccountResModel> = accountsRepository.getAccountDetails(createAccountRequest())
            withContext(Dispatchers.Main) {
                // Detaching from the previous source first keeps repeated loads from leaving
                // stacked observers on old LiveData.
                accountsSource?.removeObserver(accountsObserver)
                accountsSource = accountsLiveData
                accountsLiveData.observeForever(accountsObserver)
            }
        }
    }

    /**
     * observeForever has no lifecycle, so without this removal the source would keep the observer
     * and this view model referenced.
     */
    override fun onCleared() {
        accountsSource?.removeObserver(accountsObserver)
        accountsSource = null
        super.onCleared()
    }

    companion object {
    }
}
