/*
 * Drives the screen shown after registration by exchanging a JWT for a session token, then using
 * that token to fetch account details and customer identifiers. Each result, along with loading
 * and error state, is exposed as LiveData. Each fetch builds its request and calls the repository
 * on the IO dispatcher, then switches to Main to observe the returned LiveData and copy its values
 * into this model's own LiveData. The account and identifier requests read the token from
 * tokenLogin, so they depend on the token login having delivered first. The loading flag is set
 * true by tokenLogin and back to false only when customer identifiers arrive.
 */
package app.registration.success

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authutil.PaymentSessionStore
import app.common.AppError
import app.common.SessionState
import app.format.Translator
import state.LoadingErrorState
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CustomerIdentifiersReqModel
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.CustomerIdentifiersResModel
import com.meldenia.cooprest.models.response.TokenLoginResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AccountRepository
import repository.CustomerIdentifiersRepository
import repository.TokenLoginRepository

class RegistrationSuccessViewModel(
    private val context: Context,
    private val repository: AccountRepository,
    private val tokenLoginRepository: TokenLoginRepository,
    private val customerIdentifiersRepository: CustomerIdentifiersRepository,
) : ViewModel(), LoadingErrorState, Translator {

    var pendingPassNumber: String = ""

    /**
     * These labels are resolved once through translate when the view model is constructed, so they
     * stay fixed for its lifetime.
     */
    val toolbarTitle = translate("i18n.common.manage_card.password_update_success.navbar.title", context)
    val registeredMessage = translate("i18n.common.registration.success.you_are_now_registered.text", context)
    val viewAccountButtonText = translate("i18n.common.registration.success.view_my_account_cta.text", context)
    val noInternetDescription = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val noInternetTitle = translate("i18n.common.alertTitleNoInternet.text", context)
    private val backLabel = translate("i18n.common.back", context)
    val logoutErrorTitle = translate("i18n.common.logout.error.dialog.title", context)
    val logoutErrorInfo = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutErrorReturnLabel = translate("i18n.common.logout.error.dialog.return_to_login", context)

    /**
     * These getters forward to each repository's own error LiveData on every read, separately from
     * this model's displayError.
     */
    val accountDisplayError get() = repository.displayError
    val customerIdentifiersError get() = customerIdentifiersRepository.displayError
    val tokenLoginError get() = tokenLoginRepository.displayError

    private val _accountResult = MutableLiveData<AccountResModel>()
    val accountResult: LiveData<AccountResModel> = _accountResult

    private val _tokenLogin = MutableLiveData<TokenLoginResModel>()
    val tokenLogin: LiveData<TokenLoginResModel> = _tokenLogin

    private val _customerIdentifiers = MutableLiveData<CustomerIdentifiersResModel>()
    val customerIdentifiers: LiveData<CustomerIdentifiersResModel> = _customerIdentifiers

    override val displayError = MutableLiveData<AppError>()

    private val _isLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _isLoading

    fun onAccountLoaded(it: AccountResModel) {
        _accountResult.value = it
    }

    /**
     * Ends the loading phase begun in tokenLogin. A null model is passed straight into the
     * LiveData.
     */
    fun onCustomerIdentifiersLoaded(model: CustomerIdentifiersResModel?) {
        _customerIdentifiers.value = model
        setLoading(false)
    }

    /**
     * Stores the token's string form in the shared LoginUserData before publishing, so observers
     * of tokenLogin already find it there.
     */
    fun onTokenLoggedIn(it: TokenLoginResModel) {
        LoginUserData.userName = it.authenticationToken.toString()
        _tokenLogin.value = it
    }

    /**
     * The request is built from jwtToken, which ends up in the request's jwtToken field. The
     * repository call runs on IO, and observeForever is registered on Main because LiveData
     * accepts observers only on the main thread.
     */
    fun tokenLogin(authenticationToken: String, jwtToken: String) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = tokenLoginRepository.tokenLogin(buildTokenLoginRequest(authenticationToken = jwtToken))
            withContext(Dispatchers.Main) {
                result.observeForever {
                    onTokenLoggedIn(it)
                }
            }
        }
    }

    /**
     * Assigns value rather than using postValue, so callers must be on the main thread, as the
     * callbacks in this class are.
     */
    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * Uses exact, case-sensitive matching: "RegisterOnline.accountLocked" gives true, while
     * "RegisterOnline.accountlocked" gives false.
     */
    fun isAccountBlockedError(messageId: String): Boolean {
        return (messageId == "RegisterOnline.accountLocked")
                || (messageId == "RegisterOnline.accountBlocked")
                || (messageId == "NO_MATCH_FOUND")
    }

    /**
     * Looks the pass number up in the given store and returns the string form of whatever it
     * holds.
     */
    fun formatPassNumber(passnumberManager: PaymentSessionStore, passNumber: String): String {
        return passnumberManager.getValue(passNumber).toString()
    }

    /**
     * Pairs the JWT with the session install id as deviceID and a client context whose brand comes
     * from getLanguage.
     */
    private fun buildTokenLoginRequest(authenticationToken: String): TokenLoginReqModel {
        return TokenLoginReqModel(
            clientContext = ClientContext().apply {
                brand = getLanguage(context)
            },
            jwtToken = authenticationToken,
            deviceID = SessionState.getInstance().installId
        )
    }

    /**
     * Leaves the loading flag untouched; results reach accountResult through onAccountLoaded.
     */
    fun getAccountList() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getAccountDetails(buildAccountRequest())
            withContext(Dispatchers.Main) {
                result.observeForever {
                    onAccountLoaded(it)
                }
            }
        }
    }

    fun getCustomerIdentifiers() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = customerIdentifiersRepository.getCustomerIdentifiers(buildCustomerIdentifiersRequest())
            withContext(Dispatchers.Main) {
                result.observeForever {
                    // Keeps only the data part of each response.
                    onCustomerIdentifiersLoaded(it.data)
                }
            }
        }
    }

    /**
     * Reads the token from the latest tokenLogin value. If none has arrived yet, the safe call
     * yields null and toString() turns it into the text "null".
     */
    private fun buildAccountRequest(): AccountReqModel {
        return AccountReqModel(
            clientContext = ClientContext(getLanguage(context)),
            authenticationToken = tokenLogin.value?.authenticationToken.toString(),
        )
    }

    /**
     * Uses the same token source as buildAccountRequest, but this request names the field
     * authToken.
     */
    private fun buildCustomerIdentifiersRequest(): CustomerIdentifiersReqModel {
        return CustomerIdentifiersReqModel(
            clientContext = ClientContext(getLanguage(context)),
            authToken = tokenLogin.value?.authenticationToken.toString(),
        )
    }
}
