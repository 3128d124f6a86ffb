/*
 * Backs the username-verification screen: it holds the screen's translated text, checks the
 * entered username against a character-and-length pattern, and asks the repository for the
 * customer's PIN positions. fetchPinPositions builds the request on the IO dispatcher, then on the
 * main thread moves a single observer onto the LiveData the repository returns. Each model that
 * LiveData emits clears the loading flag and is published on pinResult inside a OneTimeEvent, and
 * onCleared detaches the observer. Small helpers read attempt counts and an "HH:MM:SS" lock
 * duration.
 */
package verifyusername

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.common.OneTimeEvent
import app.format.Translator
import com.meldenia.coopcore.model.ValidationErrorsModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.FindCustomerPinReqModel
import com.meldenia.cooprest.models.response.FindCustomerPinResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadingErrorState
import repository.FindCustomerPinRepository
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class VerifyUsernameViewModel(val context: Context, private val pinRepository: FindCustomerPinRepository) : ViewModel(), LoadingErrorState, Translator {

    /**
     * Every text value is resolved once, when the view model is built, from the context passed in,
     * so a later language change is not picked up.
     */
    val toolbarTitle = translate("i18n.common.registration.verifying_username_nav_bar_title.text",context)
    private val usernamePlaceholder = translate("i18n.common.registration.enter_online_banking_username_placeholder.text",context)
    val usernameLabel = translate("i18n.common.username.text",context)
    val nextLabel = translate("i18n.common.productApplication.your_application.next",context)
    val forgottenUsernameCta = translate("i18n.common.registration.forgotten_username.cta.text",context)
    val registerCta = translate("i18n.common.registration.register_for_online_banking_cta.text",context)
    val forgotUsernameUrl = translate("i18n.common.registration.forgot_username_url.text",context)
    val registerUrl = translate("i18n.common.registration.register_for_online_banking_url.text",context)
    val errorBoxHeader = translate("i18n.common.move_money.error_box.header.text",context)
    val invalidUsernameError = translate("i18n.common.registration.enter_a_valid_username_error.text",context)
    val savingsAlertTitle = translate("i18n.common.dashboard.products_navigation.savings.alert.title",context)
    val savingsAlertSubtitle = translate("i18n.common.dashboard.products_navigation.savings.alert.subtitle",context)
    val cancelLabel = translate("i18n.common.cancel",context)
    val continueLabel = translate("i18n.common.continue",context)
    val noInternetDescription = translate("i18n.common.alertDescriptionNoInternet.text",context)
    val noInternetTitle = translate("i18n.common.alertTitleNoInternet.text",context)
    val okLabel = translate("i18n.common.ok",context)
    val serviceUnavailableDescription = translate("i18n.common.registration.service_unavailable_alert_description.text",context)
    val logoutErrorTitle = translate("i18n.common.logout.error.dialog.title",context)
    val validationErrors = ValidationErrorsModel()
    val onlineBankingUsernameLabel = translate("i18n.common.registration.online_banking_username.text",context)

    val incorrectDetailsTitle = translate("i18n.common.registration.incorrect_details_dialog_title.text",context)
    val incorrectDetailsMessage = translate("i18n.common.registration.incorrect_details_dialog_message.text",context)
    val tryAgainButton = translate("i18n.common.passnumber.incorrect_passnumber.try_again.button",context)

    val resetPasswordTitle = translate("i18n.common.registration.reset_online_banking_password_title.text",context)
    val resetPasswordMessage = translate("i18n.common.registration.reset_online_banking_password_message.text",context)
    val resetPasswordCta = translate("i18n.common.registration.reset_online_banking_password_dialog.cta.text",context)
    val resetCancelLabel = translate("i18n.common.cancel",context)
    val resetUrl = translate("i18n.common.registration.forgotten_security_details.reset_url.text",context)
    val formattedPlaceholder = String.format(usernamePlaceholder,onlineBankingUsernameLabel)


    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    override val isLoading: LiveData<Boolean> = mutableLoading

    /**
     * Nothing is stored here: each read returns the repository's own displayError, so errors the
     * repository sets reach whoever observes this property.
     */
    val repositoryErrors: MutableLiveData<CoopError>
        get() = pinRepository.displayError

    private val mutableDisplayError = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = mutableDisplayError

    private val mutablePinResult: MutableLiveData<OneTimeEvent<FindCustomerPinResModel>> = MutableLiveData()
    val pinResult: LiveData<OneTimeEvent<FindCustomerPinResModel>> = mutablePinResult

    private val mutableValidationError: MutableLiveData<Boolean> = MutableLiveData()
    val validationErrorState: MutableLiveData<Boolean> = mutableValidationError

    fun setLoading(value: Boolean) { mutableLoading.value = value }

    /**
     * Builds the callback run for each model the repository emits. It ends the loading state and
     * publishes the model wrapped in a OneTimeEvent.
     */
    private fun postResult(): (FindCustomerPinResModel) -> Unit = { model ->
        setLoading(false)
        mutablePinResult.value = OneTimeEvent(model)
    }

    private var pinSource: LiveData<FindCustomerPinResModel>? = null
    /**
     * One observer instance is kept because removeObserver only detaches the exact object that was
     * registered.
     */
    private val pinObserver = Observer(postResult())

    var username = ""

    /**
     * Throws NumberFormatException if the text is not an integer. "4" gives true and "5" gives
     * false, while isOverMaxAttempts is true only from 5 upward.
     */
    fun isFourthAttempt(incorrectOTPAttempt: String) = incorrectOTPAttempt.toInt() == 4

    /**
     * Clears the shared validationErrors first, so the returned model, which is the same instance
     * on every call, holds only this check's error.
     */
    fun validateUsername(): ValidationErrorsModel {
        validationErrors.clear()
        // Accepts 8 to 30 characters drawn from letters, digits and the listed symbols. Spaces are
        // not in the set, so "john smith" fails, and "abc" fails on length.
        if (username.isEmpty() || !Pattern.compile("^[A-Za-z0-9!#£\$%&'()*+\\-,./\\\\:=?@\\[\\]^_{|}~\"]{8,30}\$").matcher(username).matches()) {
            validationErrors.add(usernameLabel, invalidUsernameError)
            mutableValidationError.value = true
        }
        return validationErrors
    }

    /**
     * An empty string or an all-zero duration means no lock is running. Any other text counts as
     * active, even "0:0:0".
     */
    fun isLockDurationActive(lockDuration: String) = lockDuration.isNotEmpty() && lockDuration != "00:00:00"

    fun isOverMaxAttempts(incorrectOTPAttempt: String) = incorrectOTPAttempt.toInt() > 4

    /**
     * Loading is switched on here and switched off only by postResult, when the repository emits.
     */
    fun fetchPinPositions() {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {

            val clientContext = ClientContext(getLanguage(context))
            val findCustomerPinReqModel = FindCustomerPinReqModel(username,clientContext)
            val findCustomerPinLiveData = pinRepository.findCustomerPin(findCustomerPinReqModel)

            // observeForever and removeObserver must run on the main thread, so the swap happens
            // after leaving IO. Detaching the previous source first stops an earlier request from
            // still posting a result.
            withContext(Dispatchers.Main) {
                pinSource?.removeObserver(pinObserver)
                pinSource = findCustomerPinLiveData
                findCustomerPinLiveData.observeForever(pinObserver)
            }
        }
    }

    /**
     * observeForever is bound to no lifecycle, so without this the repository's LiveData would
     * keep holding the observer and this view model after clearing.
     */
    override fun onCleared() {
        pinSource?.removeObserver(pinObserver)
        pinSource = null
        super.onCleared()
    }

    // Converts an "HH:MM:SS" duration to milliseconds from its hours, minutes and seconds parts
    fun toLockMillis(lockDuration: String): Long = lockDurationInMillis(lockDuration)

    fun lockDurationInMillis(lockDuration: String): Long {
        val parts = lockDuration.split(":").toTypedArray()
        // "01:02:30" gives 3600 + 2 * 60 + 30 = 3750 s, which is 3750000 ms. Fewer than three parts
        // throws an index exception.
        return TimeUnit.SECONDS.toMillis(parts[0].toLong() * 3600 + parts[1].toLong() * 60 + parts[2].toLong())
    }

    override fun translate(key: String, context: Context): String {
        return super.translate(key,context)
    }

    companion object
}
