/*
 * Runs a two-step sign-in: a token swap, then a step-up validation of the swapped JWT, with
 * loading, error and result state exposed as LiveData. startSwapTokenAuth calls the repository off
 * the main thread, then observes its returned LiveData on the main thread. A non-empty token is
 * saved to jwtToken, the session store and the shared session state, and then starts
 * startStepupAuth, whose result lands in stepupAuthResult. Each step keeps a remover lambda so
 * that a repeat call drops the previous observer, and onCleared removes both.
 */
package app.fingerprint

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DisplayError
import app.authutil.PaymentSessionStore
import app.common.CoopError
import app.common.NotificationCenter
import app.common.SessionState
import app.format.Translator
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.SwapTokenReqModel
import com.meldenia.cooprest.models.response.StepupAuthServiceResModel
import com.meldenia.cooprest.models.response.SwapTokenResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadingErrorState
import repository.StepupAuthRepository

class FingerprintViewModel(
    private val context: Context,
    private val repository: StepupAuthRepository,
) : ViewModel(), LoadingErrorState, Translator {

    private val _isLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * This is the repository's own LiveData, so errors posted here and by the repository reach the
     * same observers.
     */
    override val displayError: MutableLiveData<CoopError> = repository.displayError
    /**
     * Starts empty and is sent as is in the swap request; a successful swap replaces it before
     * step-up validation uses it.
     */
    var jwtToken: String = String()

    private val _stepupAuthResult = MutableLiveData<StepupAuthServiceResModel?>()
    val stepupAuthResult: LiveData<StepupAuthServiceResModel?>
        get() = _stepupAuthResult


    /**
     * The labels are translated once, at construction, with the context given then.
     */
    val logoutInfoMessage: String = translate("i18n.common.logout.error.dialog.info_logged_out",context)
    val returnToLoginLabel: String = translate("i18n.common.logout.error.dialog.return_to_login",context)
    val errorDialogTitle: String = translate("i18n.common.logout.error.dialog.title",context )
    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text",context)
    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text",context)
    val okLabel: String = translate("i18n.common.ok",context)

    private val _authResult = MutableLiveData<AuthResults>()
    val authResult: MutableLiveData<AuthResults>
        get() = _authResult

    fun updateStepupAuthResult(model: StepupAuthServiceResModel) {
        _stepupAuthResult.value = model
    }

    fun setLoading(isLoading: Boolean) {
        // postValue lets any thread call this; the value is applied later on the main thread.
        _isLoading.postValue(isLoading)
    }

    fun buildResultIntent(message: String, result: AuthStatus): Intent {
        val authResults = AuthResults(message, result)
        // Whoever reads this result must use the same "auth_response" key.
        return Intent().apply { putExtra("auth_response", authResults) }
    }

    private fun buildSwapTokenRequest(
        deviceId: String,
        jwtToken: String,
    ): SwapTokenReqModel {
        val clientContext = ClientContext(getLanguage(context))
        return SwapTokenReqModel(deviceId, jwtToken, clientContext)
    }

    /**
     * Both removers start as no-ops, so the first call's removal step does nothing.
     */
    private var removeStepupObserver: () -> Unit = {}
    private var removeSwapTokenObserver: () -> Unit = {}

    private fun startStepupAuth(
        deviceId: String,
        authtype: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.validateJWTToken(jwtToken, deviceId, authtype)
            withContext(Dispatchers.Main) {
                // Drops the observer from an earlier call before adding a new one, so one result
                // is not delivered twice.
                removeStepupObserver()
                val observer = Observer<StepupAuthServiceResModel?> { models ->
                    _isLoading.postValue(false)
                    // The observer expects a non-null model; a null emission throws at the !!.
                    updateStepupAuthResult(models!!)
                }
                removeStepupObserver = { result.removeObserver(observer) }
                // observeForever must run on the main thread, which is why this block switches to
                // Dispatchers.Main.
                result.observeForever(observer)
            }
        }
    }

    fun startSwapTokenAuth(passnumberManager:PaymentSessionStore, deviceId: String,
                           inFieldValue:String,
        tFieldValue: String,passnumber:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading stays true until the step-up observer or the failure branch below clears it.
            _isLoading.postValue(true)
            val request = buildSwapTokenRequest(deviceId, jwtToken)
            val result = repository.swapToken(request)
            withContext(Dispatchers.Main) {
                removeSwapTokenObserver()
                val observer = Observer<SwapTokenResModel?> { models ->
                    if (models?.jwtToken?.isNotEmpty() == true) {
                        jwtToken = models.jwtToken!!
                        passnumberManager.put(jwtToken,passnumber)
                        // If randomToken is null, toString gives the text "null", and that text is
                        // stored here and posted below.
                        SessionState.getInstance().setUsername(models.randomToken.toString())
                        NotificationCenter.getSharedInstance()
                            .postNotification2("TokenChange", models.randomToken.toString())
                        // inFieldValue goes in as the device id and tFieldValue as the auth type
                        // for the step-up call.
                        startStepupAuth(inFieldValue, tFieldValue)
                    } else {
                        _isLoading.postValue(false)
                        displayError.postValue(DisplayError.NoDataException.toCoopError())
                    }
                }
                removeSwapTokenObserver = { result.removeObserver(observer) }
                result.observeForever(observer)
            }
        }
    }

    /**
     * Removing both forever-observers stops the repository's LiveData from keeping callbacks into
     * this cleared view model.
     */
    override fun onCleared() {
        removeSwapTokenObserver()
        removeStepupObserver()
        super.onCleared()
    }
}
