/*
 * Drives passnumber entry and step-up authentication. submitPassnumber checks an entry against a
 * PaymentSessionStore, and each miss adds to a count kept in the store and in shared preferences
 * until the fifth failure starts a timed lockout. performSwapTokenAndAuth swaps the device id and
 * current passnumber for a JWT, may record the session, then calls performAuth, which validates
 * that token and publishes the response through stepupAuthResult. Outcomes reach the UI through
 * listener callbacks and LiveData.
 */
package app.passnumber.inject

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DisplayError
import app.authutil.PaymentSessionStore
import app.common.CoopError
import app.common.NotificationCenter
import app.common.SessionState
import app.common.SharedPrefsHolder
import app.format.Translator
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.SwapTokenReqModel
import com.meldenia.cooprest.models.response.StepupAuthServiceResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadingErrorState
import repository.StepupAuthRepository

class PassnumberViewModel(private val context: Context, private val repository: StepupAuthRepository) : ViewModel(), LoadingErrorState, Translator {

    /**
     * Receives onResult, onStep and onStart; every call is null-safe, so outcomes are dropped
     * while no listener is set.
     */
    var listener: PassnumberListener? = null
    private val loadingMutableLiveData = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = loadingMutableLiveData
    private val displayErrorMutable = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = displayErrorMutable
    /**
     * Holds the entered passnumber until a swap succeeds, after which it is overwritten with the
     * returned JWT that performAuth sends.
     */
    var passnumber: String = ""

    private val _stepupAuthResult = MutableLiveData<StepupAuthServiceResModel>()
    val stepupAuthResult: LiveData<StepupAuthServiceResModel>
        get() = _stepupAuthResult
    val displayErrorFromRepository: MutableLiveData<CoopError>
        get() = repository.displayError

    /**
     * All texts are translated eagerly in the constructor, so the supplied context must already
     * resolve translations when the factory builds this object.
     */
    val title: String = translate("i18n.common.passnumber.navigation_title", context)
    val confirmPassnumberText: String = translate("i18n.v2_3_0.common.passnumber.confirm_passnumber", context)
    val incorrectPassnumberTitle: String = translate("i18n.common.passnumber.incorrect_passnumber.title", context)
    private val passnumberMismatchTitle: String = translate("i18n.common.registration.passnumber_didnot_match.dialog_title.text", context)
    val oneAttemptWarning: String = translate("i18n.common.passnumber.incorrect_passnumber.one_attempt_remaining.warning.message", context)
    val unsuccessfulAttemptWarning: String = translate("i18n.common.passnumber.incorrect_passnumber.unsuccessful_attempt.warning.message", context)
    val tryAgainText: String = translate("i18n.common.passnumber.incorrect_passnumber.try_again.button", context)
    val logoutDescription: String = translate("i18n.common.passnumber.incorrect_passnumber.logout.description", context)
    val okText: String = translate("i18n.common.ok", context)

    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    val loggedOutInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", context)
    val returnToLoginText: String = translate("i18n.common.logout.error.dialog.return_to_login", context)

    fun setStepupAuthResult(result: StepupAuthServiceResModel) {
        _stepupAuthResult.value = result
    }

    fun performSwapTokenAndAuth(
        passnumberManager: PaymentSessionStore,
        deviceId: String,
        inFieldValue: String,
        tFieldValue: String,
        extraValue: String?
    ) {
        // Network work runs on the IO dispatcher, but observation switches to Main because
        // LiveData observers must be registered on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The request takes deviceId as its token and the passnumber property; inFieldValue
            // and tFieldValue are only forwarded to performAuth.
            val model = createSwapTokenRequest(deviceId, passnumber)
            val result = repository.swapToken(model)
            withContext(Dispatchers.Main) {
                result.observeForever {

                    // A null response or an empty jwtToken posts NoDataException as the error and
                    // skips authentication.
                    if (!it?.jwtToken.isNullOrEmpty()) {
                        passnumber = it?.jwtToken!!
                        // Only when extraValue is present does the swap reset the retry count,
                        // store the new token under that value, and publish randomToken as the
                        // username and in a TokenChange notification.
                        if (extraValue != null) {
                            SessionState.instance.retryCount = 0
                            passnumberManager.put(passnumber, extraValue)
                            SessionState.instance.username = it.randomToken.toString()
                            NotificationCenter.sharedInstance.postNotification2("TokenChange", it.randomToken.toString())
                        }
                        performAuth(inFieldValue, tFieldValue)
                    } else {
                        displayError.postValue(DisplayError.NoDataException.toError())
                    }
                }
            }
        }
    }

    private fun performAuth(
        inFieldValue: String?,
        tFieldValue: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // setLoading uses postValue, which is needed because this runs on an IO thread.
            setLoading(true)
            val result = repository.validateJWTToken(
                passnumber,
                inFieldValue,
                tFieldValue
            )
            withContext(Dispatchers.Main) {
                result.observeForever {
                    setStepupAuthResult(it)
                }
            }
        }
    }

    /**
     * A valid entry hands the store's value for it to the listener and resets the store; an
     * invalid one goes through attempt counting.
     */
    fun submitPassnumber(passnumberManager: PaymentSessionStore, enteredValue: String) {
        if (isPassnumberValid(passnumberManager, enteredValue)) {
            onPassnumberMatched(passnumberManager, passnumberManager.getValue(enteredValue), enteredValue)
        } else {
            onPassnumberIncorrect(passnumberManager)
        }
    }

    /**
     * Reads the store's count, adds one and writes it to both the store and preferences, so 2
     * becomes 3 in each place.
     */
    private fun incrementAttempts(passnumberManager: PaymentSessionStore) {
        val attempts = getAttemptCount(passnumberManager) + 1
        passnumberManager.retryCount = attempts
        SharedPrefsHolder.getPreferences(context).passcodeAttempts = attempts
    }

    private fun createSwapTokenRequest(token: String, passnumber: String): SwapTokenReqModel {
        val cc = ClientContext(getLanguage(context))
        return SwapTokenReqModel(token, passnumber, cc)
    }

    fun onPassnumberMatched(passnumberManager: PaymentSessionStore, db: String?, passnumber: String) {
        listener?.onResult(db, passnumber)
        passnumberManager.reset()
    }

    fun onPassnumberIncorrect(passnumberManager: PaymentSessionStore) {
        incrementAttempts(passnumberManager)
        val attempts = getAttemptCount(passnumberManager)
        // The fifth failure crosses the threshold: a count of 4 becomes 5 and triggers the
        // lockout, while counts 1 to 4 go to onStep.
        if (attempts > 4) {
            onAttemptsExhausted(passnumberManager)
        } else {
            listener?.onStep(attempts)
        }
    }

    fun onAttemptsExhausted(passnumberManager: PaymentSessionStore) {
        listener?.onStart()
        passnumberManager.clear()
        // The count is re-read after clear(), so whatever the store then holds is persisted, and
        // lockoutDurationMillis reads that persisted value.
        val attempts = getAttemptCount(passnumberManager)
        SharedPrefsHolder.getPreferences(context).passcodeAttempts = attempts
        // With no lockout active, a persisted count of 6 gives now plus 300000 ms; if one is still
        // active, its remaining time is added instead, keeping about the same end time.
        SharedPrefsHolder.getPreferences(context).sessionTimeout = System.currentTimeMillis() + lockoutDurationMillis
    }

    /**
     * An unexpired sessionTimeout wins and its remaining milliseconds are returned; otherwise the
     * duration is staged on the persisted count, and any count outside 5 to 7, lower ones
     * included, gets one hour.
     */
    val lockoutDurationMillis: Long
        get() {
            val count = SharedPrefsHolder.getPreferences(context).passcodeAttempts
            val lockUntil = SharedPrefsHolder.getPreferences(context).sessionTimeout

            // Check for active lockouts
            if (lockUntil > System.currentTimeMillis()) {
                val remaining = lockUntil - System.currentTimeMillis()
                // The clock is read twice, so remaining can reach zero if time passes between the
                // reads, and then the preferences cache is cleared.
                if (remaining <= 0) SharedPrefsHolder.getPreferences(context).clearCache()
                return remaining
            }

            // Return next stage duration
            return when (count) {
                5 -> 60000L         // 1 min
                6 -> 5 * 60000L     // 5 mins
                7 -> 15 * 60000L    // 15 mins
                else -> 60 * 60000L // 1 hour
            }
        }

    fun setLoading(isLoading: Boolean) {
        loadingMutableLiveData.postValue(isLoading)
    }

    fun isPassnumberValid(passnumberManager: PaymentSessionStore, passnumber: String): Boolean {
        return passnumberManager.isValid(passnumber)
    }

    fun getAttemptCount(passnumberManager: PaymentSessionStore): Int {
        return passnumberManager.retryCount
    }

    /**
     * Builds a bare Intent carrying the message and status as an AuthResults under the
     * auth_response extra key.
     */
    fun buildAuthResultIntent(message: String, result: AuthStatus): Intent {
        return Intent().apply {
            putExtra("auth_response", AuthResults(message, result))
        }
    }

    /**
     * Delegates explicitly to the Translator interface's default implementation.
     */
    override fun translate(key: String, context: Context): String {
        return super<Translator>.translate(key, context)
    }

    companion object
}
