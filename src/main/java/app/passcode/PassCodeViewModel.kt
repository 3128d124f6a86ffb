/*
 * Drives the passnumber screen: it exposes loading and error state, picks texts from
 * PassCodeAssets depending on whether an app link session is current, and computes lockout
 * durations. Device submission starts on the IO dispatcher, builds a request that includes the
 * device language, and watches the repository's LiveData on the main thread. There,
 * onSubmitDeviceResult clears loading and republishes the model through getSubmitDeviceResult.
 * Loading changes go through setLoading, which posts, so it may be called from any thread.
 */
package app.passcode

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AppLinksSession
import app.authutil.PaymentSessionStore
import app.common.CoopError
import app.common.SharedPrefsHolder
import app.format.Translator
import state.LoadingErrorState
import androidx.lifecycle.ViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.SubmitDeviceReqModel
import com.meldenia.cooprest.models.response.SubmitDeviceResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.SubmitDeviceRepository

class PassCodeViewModel(
    val assets: PassCodeAssets,
    private val submitDeviceRepo: SubmitDeviceRepository
) : ViewModel(), LoadingErrorState, Translator {

    /**
     * Backing store for isLoading, which starts as false; the public property exposes it
     * read-only.
     */
    private val loadingState = MutableLiveData(false)
    override val isLoading: LiveData<Boolean> = loadingState

    /**
     * These three flags are not set in this class; isBusy combines them with the app link check.
     */
    var isRegistering = false
    var isVerifying = false
    var isFinishing = false
    /**
     * Translation keys for the redirection alert, resolved on each call with the caller's Context.
     */
    private val redirectionBodyKey = "i18n.common.redirection_modal.main_body.text"
    private val redirectionButtonKey = "i18n.common.redirection_modal.button.text"
    private val redirectionTimerKey = "i18n.common.redirection_modal.redirection_timer_seconds.value"

    fun clearDeviceRegistration(context: Context) {
        SharedPrefsHolder.getPreferences(context).clear()
    }

    fun isBusy(): Boolean {
        return isVerifying || isFinishing || isRegistering || AppLinksSession.isCurrentAppLink()
    }

    /**
     * Loading is switched on here and cleared only by onSubmitDeviceResult, which runs only when
     * result.hasObservers() is false.
     */
    fun submitDevice(context: Context, digitalCustomerId: String, authToken: String) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The language code is lowercased before it is sent, so EN goes out as en.
            val languageCode = getLanguage(context).lowercase()
            val clientContext = ClientContext(languageCode)
            val submitDeviceReq =
                SubmitDeviceReqModel(digitalCustomerId, clientContext, authToken)
            val result = submitDeviceRepo.submitDevice(submitDeviceReq)

            // observeForever must run on the main thread, so the observer is attached only after
            // switching away from IO.
            withContext(Dispatchers.Main) {
                // A LiveData that already has an observer gets no second one, so its values are
                // not handled twice.
                if (!result.hasObservers()) {
                    result.observeForever {
                        // The emitted value must be non-null, because the double bang throws on
                        // null.
                        onSubmitDeviceResult(it!!)
                    }
                }
            }
        }
    }

    private val submitDeviceResult = MutableLiveData<SubmitDeviceResModel>()
    private val submitDeviceResultSource: LiveData<SubmitDeviceResModel> = submitDeviceResult

    fun onSubmitDeviceResult(submitDeviceResResult: SubmitDeviceResModel) {
        setLoading(false)
        // Posting lets this run off the main thread; observers see only the latest of several
        // quick posts.
        submitDeviceResult.postValue(submitDeviceResResult)
    }

    var passCode = ""
    var confirmedPassCode = ""

    fun setLoading(isLoading: Boolean) {
        loadingState.postValue(isLoading)
    }

    fun checkPassCode(passnumberManager: PaymentSessionStore, passnumber: String): Boolean {
        return passnumberManager.isValid(passnumber)
    }

    private val mutableDisplayError = MutableLiveData<CoopError>()
    override val displayError = mutableDisplayError

    val title: String
        get() {
            return if (AppLinksSession.isCurrentAppLink()) {
                assets.openBankingLoginTitle
            } else {
                assets.passnumberTitle
            }
        }

    /**
     * Fills the template with the third-party name fetched with the true flag, while timeoutText
     * uses the call without it.
     */
    val deviceLimitText: String
        get() = String.format(
            assets.openBankingCancel,
            AppLinksSession.getTppName(true)
        )

    val timeoutText: String
        get() = String.format(
            assets.openBankingNotShared,
            AppLinksSession.getTppName()
        )

    /**
     * Maps remaining retries to a wait in minutes: 7 gives 15, 6 gives 5, 5 gives 1, and any other
     * value, including zero or a negative number, gives 60.
     */
    fun getBackoffMinutes(retriesLeft: Int): Int {
        return when (retriesLeft) {
            7 -> 15
            6 -> 5
            5 -> 1
            else -> 60
        }
    }

    // Redirection alert translations
    fun getRedirectionBody(context: Context, tppName: String): String {
        val template = translate(redirectionBodyKey, context)
        return String.format(template, tppName)
    }

    fun getRedirectionButton(context: Context): String {
        return translate(redirectionButtonKey, context)
    }

    fun getRedirectionTimerMillis(context: Context): Long {
        return try {
            // The translated value is parsed as whole seconds, so "8" gives 8000 ms. A value that
            // is not numeric throws and falls back to the default.
            val seconds = translate(redirectionTimerKey, context).toLong()
            seconds * 1000
        } catch (e: Exception) {
            8000L // Default fallback
        }
    }

    /**
     * Posts loading as false and then returns the repository's displayError; let only puts the two
     * steps in order.
     */
    fun resetDisplayError() = setLoading(false).let { submitDeviceRepo.displayError }

    fun getSubmitDeviceResult(): LiveData<SubmitDeviceResModel> = submitDeviceResultSource

    /**
     * A stored reset time still in the future takes priority: a reset 90000 ms ahead returns
     * 90000. Otherwise the stored attempt count picks the same durations as getBackoffMinutes, in
     * milliseconds; for example, 7 gives 900000, which is 15 minutes.
     */
    fun getLockoutMillis(context: Context): Long {
        val userRetriesEnded = SharedPrefsHolder.getPreferences(context).getPasscodeAttempts()
        val resetTimeMillis = SharedPrefsHolder.getPreferences(context).getSessionTimeout()

        return when {
            resetTimeMillis > System.currentTimeMillis() -> {
                val remainingTime = resetTimeMillis - System.currentTimeMillis()

                if (remainingTime <= 0) {
                    clearDeviceRegistration(context)
                }
                remainingTime
            }

            else -> when (userRetriesEnded) {
                7 -> 900000L     // 15 minutes in milliseconds
                6 -> 300000L     // 5 minutes in milliseconds
                5 -> 60000L      // 1 minute in milliseconds

                else -> 3600000L   // 60 minutes in milliseconds
            }
        }
    }

    val remainingAttemptsMessage: String
        get() {
            return if (AppLinksSession.isCurrentAppLink()) {
                String.format(
                    assets.openBankingOneAttemptMessage,
                    AppLinksSession.getTppName()
                )
            } else {
                assets.oneAttemptRemainingMessage
            }
        }
    val passCodeErrorTitle: String
        get() {
            return if (AppLinksSession.isCurrentAppLink()) {
                assets.openBankingOneAttemptTitle
            } else {
                assets.incorrectPassnumberTitle
            }
        }

    /**
     * In an app link session, 5 minus retryCount fills the count, so a retryCount of 2 shows 3,
     * followed by the third-party name. Otherwise the fixed text is returned and retryCount is not
     * used.
     */
    fun getAttemptsMessage(retryCount: Int): String {
        return if (AppLinksSession.isCurrentAppLink()) {
            String.format(
                assets.openBankingUnsuccessfulMessage,
                5 - retryCount,
                AppLinksSession.getTppName()
            )
        } else {
            return assets.unsuccessfulAttemptMessage
        }
    }

    val blankText: String
        get() = ""

    val retryButtonText: String
        get() = assets.tryAgainButton

    val errorMessage: String
        get() {
            return if (AppLinksSession.isCurrentAppLink()) {
                assets.pleaseTryAgain
            } else {
                assets.incorrectPassnumberTitle
            }
        }
}
