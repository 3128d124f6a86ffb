/*
 * Supports a payment confirmation screen. It translates all display strings once at construction,
 * reads a future-dated transfer toggle, and loads the user's account list. loadAccountList raises
 * the loading flag and builds the request off the main thread. Then, on the main thread, it moves
 * its single observer from any earlier repository LiveData to the new one. Each emission is copied
 * into accounts and clears the loading flag. onCleared detaches the observer so the forever
 * observation ends with the ViewModel.
 */
package app.payment.confirmation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.format.Translator
import app.format.translate
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.AccountResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccountRepository

class PaymentConfirmationViewModel(
    private val context: Context,
    private val accountsRepository: AccountRepository,
) : ConsentRedirectionViewModel(), Translator {
    private val accountsLiveData = MutableLiveData<AccountResModel>()
    val accounts: LiveData<AccountResModel> = accountsLiveData

    /**
     * Holds the repository LiveData that is currently observed, so a later load or onCleared can
     * detach from it. It is null before the first load and after clearing.
     */
    private var accountsSource: LiveData<AccountResModel>? = null
    /**
     * A single shared observer instance, so removeObserver matches exactly the one registered with
     * observeForever.
     */
    private val accountsObserver = Observer<AccountResModel> { response -> onAccountsLoaded(response) }

    val title: String = "i18n.common.move_money.payment_sent.navbar.title".translate(context)
    val paymentRequestSentLabel: String = "i18n.common.move_money.payment_request_sent.label.text".translate(context)
    val fromHeaderText: String = "i18n.common.move_money.from_header_text".translate(context)
    val toHeaderText: String = "i18n.common.move_money.to_header_text".translate(context)
    val amountHeaderText: String = "i18n.common.move_money.amount_header_text".translate(context)
    val returnToAccountsButtonTitle: String = "i18n.common.move_money.return_to_my_accounts.button.title".translate(context)

    val logoutErrorTitle: String = "i18n.common.logout.error.dialog.title".translate(context)
    val logoutErrorInfo: String = "i18n.common.logout.error.dialog.info_logged_out".translate(context)
    val returnToLoginText: String = "i18n.common.logout.error.dialog.return_to_login".translate(context)

    val noInternetTitle: String = "i18n.common.alertTitleNoInternet.text".translate(context)
    val noInternetDescription: String = "i18n.common.alertDescriptionNoInternet.text".translate(context)
    val okButtonText: String = "i18n.common.ok".translate(context)

    val futureDatedPaymentDateLabel: String = "i18n.common.move_money.pay_and_transfer.future_dated_payment.payment_date.label.text".translate(context)
    /**
     * Read once at construction, so a toggle change during this ViewModel's lifetime is not picked
     * up.
     */
    val transferFutureDatedEnabled: Boolean = FeatureToggleEnum.TRANSFER_BETWEEN_ACCOUNTS_FUTURE_DATED_PAYMENTS.isEnabled(context)

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    private fun createAccountRequest(): AccountReqModel {
        val clientContext = ClientContext(getLanguage(context))
        val user = LoginUserData.userName

        return AccountReqModel(clientContext, user)
    }

    fun onAccountsLoaded(it: AccountResModel) {
        accountsLiveData.value = it
        setLoading(false)
    }

    /**
     * Returns the repository's own error LiveData, so errors the repository posts reach observers
     * without copying.
     */
    fun getDisplayError(): MutableLiveData<CoopError> = accountsRepository.displayError

    fun loadAccountList() {
        setLoading(true)

        // Building the request and calling the repository run on Dispatchers.Default. Observer
        // registration follows on Main because LiveData requires observeForever and removeObserver
        // to be called on the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            val request = createAccountRequest()
            val accountsResponse = accountsRepository.getAccountDetails(request)

            withContext(Dispatchers.Main) {
                // Detaching first stops repeated loads from leaving older LiveData instances still
                // calling onAccountsLoaded.
                accountsSource?.removeObserver(accountsObserver)
                accountsSource = accountsResponse
                accountsResponse.observeForever(accountsObserver)
            }
        }
    }

    override fun onCleared() {
        accountsSource?.removeObserver(accountsObserver)
        accountsSource = null
        super.onCleared()
    }
}
