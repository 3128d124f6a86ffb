/*
 * Backs a verification-code screen: it loads its display texts through translate once at
 * construction, holds the code, mobile number and email the screen enters, and runs three network
 * calls: send, validate and token check. Each call posts loading true, builds its request on the
 * IO dispatcher with the lowercased app language, and takes a LiveData from its repository. On the
 * main thread it then observes that LiveData forever and hands each result to the matching
 * on...Success method, which clears loading and posts to this class's own result LiveData. Errors
 * do not pass through this class; each repository exposes its own error LiveData through the
 * get...ErrorSource methods. verificationMethod is lateinit, so it must be set before it is read.
 */
package app.args

import android.content.Context
import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.common.PkceHelper
import app.common.TextUtils2 as TextUtils
import app.format.Translator
import state.LoadingErrorState
import app.ui.font.BoldTextFormatter
import com.meldenia.coopcore.model.ValidationErrorsModel
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import com.meldenia.coopcore.modules.Validation
import com.meldenia.cooprest.models.request.CheckTokenReqModel
import com.meldenia.cooprest.models.request.CheckTokenReqObjectModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.DeviceIdentifier
import com.meldenia.cooprest.models.request.SendOTPReqModel
import com.meldenia.cooprest.models.request.ValidateOTPReqModel
import com.meldenia.cooprest.models.response.CheckTokenResModel
import com.meldenia.cooprest.models.response.SendOTPResModel
import com.meldenia.cooprest.models.response.ValidateOTPResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.CheckTokenRepository
import repository.SendOtpRepository
import repository.ValidateOTPRepository
import java.util.Locale

/**
 * context is kept for the ViewModel's lifetime: the text initializers, the request builders and
 * deviceIdentifier all read it.
 */
class InputVerificationCodeViewModel(private val context: Context,
                                     private val validateOTPRepository: ValidateOTPRepository,
                                     private val checkTokenRepository: CheckTokenRepository,
                                     private val sendOTPRepository: SendOtpRepository
) : ViewModel(), LoadingErrorState, Translator
{

    // Reading this before setVerificationMethod (JVM name updateVerificationMethod) throws
    // UninitializedPropertyAccessException.
    lateinit var verificationMethod: VerificationCodeMethodEnum

    // Only the getters and setters below read or write these flags; nothing in the send, validate
    // or check flows sets or clears them, so the caller must manage both.
    private var verificationInProgress: Boolean = false;
    private var resendInProgress: Boolean = false;

    // setLoading writes this with postValue, so it can be set from any thread; several values
    // posted before the main thread runs can collapse into the last one.
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    override val isLoading: LiveData<Boolean> = loading

    private val validateOTPData: MutableLiveData<ValidateOTPResModel> = MutableLiveData()
    // Each of these views is the same object as the MutableLiveData above it, typed read-only;
    // none is reassigned in this class.
    private var validateOTPDataLiveData: LiveData<ValidateOTPResModel> = validateOTPData

    private val checkTokenData: MutableLiveData<CheckTokenResModel> = MutableLiveData()
    private var checkTokenDataLiveData: LiveData<CheckTokenResModel> = checkTokenData

    private val sendOTPData: MutableLiveData<SendOTPResModel> = MutableLiveData()
    private var sendOTPDataLiveData: LiveData<SendOTPResModel> = sendOTPData

    // Nothing in this class posts to displayError; network errors come from the repositories' own
    // sources instead.
    override val displayError: MutableLiveData<CoopError> = MutableLiveData()
    // This is the same instance as displayError, not a copy.
    /** The send repository's own error source, as the screen reads it. */
    val displayErrorSource: MutableLiveData<CoopError>
        // The JvmName keeps this getter from clashing on the JVM with the getDisplayErrorSource()
        // function, which would otherwise have the same name and signature.
        @JvmName("displayErrorSourceValue") get() = getDisplayErrorSource()

    private val otpError: MutableLiveData<Boolean> = MutableLiveData()
    private var otpErrorLiveData: MutableLiveData<Boolean> = otpError

    // validateInput reuses this one instance, clearing and refilling it on each call, so a
    // reference returned earlier changes with the next call.
    private var validationErrors: ValidationErrorsModel = ValidationErrorsModel()

    // Every text here is translated once, in declaration order, during construction; a language
    // change after that does not refresh them.
    private var nav_bar_title: String = translate("i18n.common.registration.we_have_sent_your_code.nav_bar_title.text", context)
    private var please_enter_verifycation_code: String = translate("i18n.common.registration.we_have_sent_your_code.please_enter_verification_code.text", context)
    var submit_cta: String = translate("i18n.common.registration.we_have_sent_your_code.submit_cta.text", context)
        private set
    var youcan_resend_your_code: String = translate("i18n.common.registration.we_have_sent_your_code.you_can_resend_your_code.text", context)
        private set
    var having_trouble: String = translate("i18n.common.registration.we_have_sent_your_code.having_trouble.text", context)
        private set
    var resend_code: String = translate("i18n.common.registration.we_have_sent_your_code.resend_code.text", context)
        private set
    var otpErrorHeader: String = translate("i18n.common.move_money.error_box.header.text", context)
        private set
    var otpErrorDescription: String = translate("i18n.common.registration.we_have_sent_your_code.please_enter_verification_code.error.text", context)
        private set
    var otpErrorContact: String = translate("i18n.Call_us_for_support_text", context)
        private set
    private var savings_alert_title: String = translate("i18n.common.dashboard.products_navigation.savings.alert.title", context)
    private var savings_alert_subtitle: String = translate("i18n.common.dashboard.products_navigation.savings.alert.subtitle", context)
    private var cancel: String = translate("i18n.common.cancel", context)
    private var continue_title: String = translate("i18n.common.continue", context)
    // The error text is read from otpErrorDescription, so that property has to be declared and
    // initialized before this one; the pattern accepts only ASCII digits.
    var otpValidation: Validation = Validation(6, 6, null, null, "^[0-9]*$", otpErrorDescription, true)
        private set

    var alertDescriptionNoInternet = translate("i18n.common.alertDescriptionNoInternet.text", context)
        private set
    var alertTitleNoInternet = translate("i18n.common.alertTitleNoInternet.text", context)
        private set
    var ok = translate("i18n.common.ok", this.context)
        private set

    var service_unavailable_alert_description : String = translate("i18n.common.registration.service_unavailable_alert_description.text", context)
        private set
    var logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
        private set

    var incorrectUserDetailsErrorMessage : String = translate("i18n.common.registration.verifying_username.incorrect_user_details_error.text",context)
        private set
    var id_verification_expired_error : String = translate("i18n.common.registration.id_verification_expired_error.text",context)
        private set
    var restart_registration_error : String = translate("i18n.common.registration.restart_registration_error.text",context)
        private set
    var restart_registration_cta : String = translate("i18n.common.registration.restart_registration_cta.text",context)
        private set

    // Read once from PkceHelper.loadCodeVerifier at construction; username returns this same
    // value.
    val deviceIdentifier: String = PkceHelper.loadCodeVerifier(context)

    // These start empty and are filled only by their setters; validateInput reads pendingjwtToken,
    // so if it is never set, validation fails.
    var pendingEmail: String = ""
    var pendingjwtToken: String = ""
    var pendingmobileNumber: String = ""

    fun getToolbarTitle(): String = nav_bar_title

    // The screen's names for the texts, results and state above.
    val toolbarTitle: String @JvmName("toolbarTitleValue") get() = nav_bar_title
    // Several of these return a text stored under another name: verificationMethodText gives the
    // incorrect-user-details message, serviceUnavailableTitle the logout error title, and the
    // generic error pair the no-internet texts.
    val invalidCodeMessage: String get() = otpErrorDescription
    val otpErrorMessage: String get() = otpErrorHeader
    val resendCodeHint: String get() = youcan_resend_your_code
    val codeLabel: String get() = please_enter_verifycation_code
    val verificationCodeHint: String get() = resend_code
    val submitLabel: String get() = submit_cta
    val contactSupportText: String get() = otpErrorContact
    val verificationMethodText: String get() = incorrectUserDetailsErrorMessage
    val idVerificationExpiredError: String get() = id_verification_expired_error
    val restartRegistrationError: String get() = restart_registration_error
    val restartRegistrationCta: String get() = restart_registration_cta
    val serviceUnavailableTitle: String get() = logoutErrorTitle
    val serviceUnavailableMessage: String get() = service_unavailable_alert_description
    val okLabel: String get() = ok
    val genericErrorTitle: String get() = alertTitleNoInternet
    val genericErrorMessage: String get() = alertDescriptionNoInternet
    // Same object as isLoading.
    val loadingLiveData: LiveData<Boolean> get() = isLoading
    val validateOTPResultLiveData: LiveData<ValidateOTPResModel> get() = validateOTPDataLiveData
    val checkTokenLiveData: LiveData<CheckTokenResModel> get() = checkTokenDataLiveData
    val sendOTPResultLiveData: LiveData<SendOTPResModel> get() = sendOTPDataLiveData
    // Each JvmName avoids a JVM clash with the matching get... function; both routes return the
    // same repository LiveData.
    val displayErrorSourceLive: MutableLiveData<CoopError> @JvmName("displayErrorSourceLiveValue") get() = getDisplayErrorSourceLive()
    val checkTokenErrorSource: MutableLiveData<CoopError> @JvmName("checkTokenErrorSourceValue") get() = getCheckTokenErrorSource()

    /** The PKCE code verifier that the token check sends. */
    val username: String get() = deviceIdentifier

    /** The code typed in, which validateInput checks. */
    val verificationCode: String get() = pendingjwtToken
    // Writes the field that verificationCode and validateInput read.
    fun setVerificationCode(code: String) { pendingjwtToken = code }

    /** The mobile number the code goes to, unless it is resent to the email address. */
    val authToken: String get() = pendingmobileNumber
    // Stores the number in pendingmobileNumber, which authToken returns.
    fun setAuthToken(mobileNumber: String) { pendingmobileNumber = mobileNumber }

    // The JvmName is needed because the public var pendingEmail already generates a
    // setPendingEmail setter with the same JVM signature.
    @JvmName("updatePendingEmail")
    fun setPendingEmail(email: String) { pendingEmail = email }

    // The public lateinit var already has a setVerificationMethod setter, hence the other JVM
    // name.
    @JvmName("updateVerificationMethod")
    fun setVerificationMethod(method: VerificationCodeMethodEnum) { verificationMethod = method }

    fun isVerificationInProgress(): Boolean{
        return verificationInProgress
    }

    fun setVerificationInProgress(verificationInProgress: Boolean){
        this.verificationInProgress = verificationInProgress
    }

    fun isResendInProgress(): Boolean{
        return resendInProgress
    }

    fun setResendInProgress(resendInProgress: Boolean){
        this.resendInProgress = resendInProgress
    }

    // Runs from the observer on the main thread, yet uses postValue, so observers get the data on
    // a later main-loop pass; loading false is posted first.
    fun onSendOTPSuccess(data: SendOTPResModel) {
        setLoading(false)
        sendOTPData.postValue(data)
    }

    fun onCheckTokenSuccess(data: CheckTokenResModel) {
        setLoading(false)
        checkTokenData.postValue(data)
    }

    fun onValidateOTPSuccess(data: ValidateOTPResModel) {
        setLoading(false)
        validateOTPData.postValue(data)
    }

    // Loading is set before the coroutine starts, and only onSendOTPSuccess clears it, so loading
    // stays true if the repository LiveData never emits.
    fun sendOTP(mobileNumber: String, emailID :String,authenticationToken: String) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val requestModel :SendOTPReqModel = buildSendOTPRequest(mobileNumber, emailID,authenticationToken)
            val dispatcher: LiveData<SendOTPResModel> = sendOTPRepository.sendOTP(requestModel)
            // observeForever must run on the main thread, hence the switch. The observer has no
            // lifecycle owner and is not removed here. The hasObservers check skips registration
            // when the returned LiveData already has an observer, so a repository that returns the
            // same LiveData does not gain a second callback on each call.
            withContext(Dispatchers.Main) {
                if (!dispatcher.hasObservers()) {
                    dispatcher.observeForever { data -> onSendOTPSuccess(data)}
                }
            }
        }
    }

    // This is the send repository's own error source, separate from displayError. Observe the
    // one that matches the call made.
    fun getDisplayErrorSource(): MutableLiveData<CoopError> {
        return sendOTPRepository.getDisplayError()
    }

    // Kotlin's lowercase() uses the root locale; the three strings go into the request unchanged,
    // in the order mobile, email, token.
    fun buildSendOTPRequest(mobileNumber :String, emailID:String,authenticationToken:String):SendOTPReqModel{
        val clientContext = ClientContext(getLanguage(context).lowercase())
        return SendOTPReqModel(clientContext,mobileNumber,emailID,authenticationToken)
    }

    fun getSendOTPData(): LiveData<SendOTPResModel> = sendOTPDataLiveData

    // Only the length is checked here; the digit pattern lives in otpValidation. Example: "12345"
    // has length 5, so one entry is added and otpError receives true, while "123456" returns the
    // cleared, empty model. Only true is ever posted, so otpError stays true after a later check
    // passes.
    fun validateInput(): ValidationErrorsModel {
        validationErrors.clear()

//     Validate the OTP
        if (pendingjwtToken.isEmpty()||pendingjwtToken.length != 6) {
            validationErrors.add(translate("i18n.common.registration.verification_code.nav_bar_title.text", context),otpErrorDescription)
            otpError.postValue(true)
        }
        return validationErrors
    }

    // Returns the writable MutableLiveData, so the screen can change the value itself.
    fun getOtpErrorData(): MutableLiveData<Boolean> = otpErrorLiveData

    // faultCode and faultMessage are checked against different values: faultMessage "Blocked"
    // alone gives true, but faultCode "Blocked" does not. A null argument matches nothing, so the
    // result then rests on the other argument.
    fun isInvalidLoginError(faultCode: String?, faultMessage: String?): Boolean {
        return faultCode == "RegisterOnline.invalidLogin" || faultCode == "NO_MATCH_FOUND" || faultMessage == "RegisterOnline.invalidLogin" || faultMessage == "Blocked"
    }

    // Same flow as sendOTP: loading is turned on, the request is built and sent on IO, and the
    // result is observed on main and forwarded by onValidateOTPSuccess.
    fun validateOTP(verificationCode: String, authToken: String) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val requestModel = buildValidateOTPRequest(verificationCode, authToken)
            val dispatcher: LiveData<ValidateOTPResModel> = validateOTPRepository.validateOTP(requestModel)
            withContext(Dispatchers.Main) {
                if (!dispatcher.hasObservers())
                   dispatcher.observeForever { data -> onValidateOTPSuccess(data)}
            }
        }
    }

    fun getValidateOTPData(): LiveData<ValidateOTPResModel> = validateOTPDataLiveData

    // The validate repository's error source; getDisplayErrorSource gives the send repository's.
    fun getDisplayErrorSourceLive(): MutableLiveData<CoopError> {
        return validateOTPRepository.getDisplayError()
    }

    // The caller passes codeVerifier; this method does not read deviceIdentifier.
    fun checkToken(digitalCustomerId: String,codeVerifier: String,jwtCode:String,authToken:String) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val requestModel :CheckTokenReqModel = buildCheckTokenRequest(digitalCustomerId,codeVerifier,jwtCode,authToken)
            val dispatcher: LiveData<CheckTokenResModel> = checkTokenRepository.checkToken(requestModel)
            withContext(Dispatchers.Main) {
                if (!dispatcher.hasObservers()) {
                    dispatcher.observeForever { data -> onCheckTokenSuccess(data) }
                }
            }
        }
    }

    // Unlike the other two builders, this one lowercases with Locale.UK; for ASCII text both give
    // the same result.
    fun buildValidateOTPRequest(verificationCode: String, authToken: String):ValidateOTPReqModel{
        val clientContext = ClientContext(getLanguage(context).lowercase(Locale.UK))
        return ValidateOTPReqModel(verificationCode,clientContext,authToken)
    }

    fun getCheckTokenErrorSource(): MutableLiveData<CoopError> {
        return checkTokenRepository.getDisplayError()
    }

    // The device identifier is built from context, and its version is then set to "2", replacing
    // whatever the constructor put there.
    fun buildCheckTokenRequest(digitalCustomerId: String, codeVerifier: String, jwtCode: String, authToken: String): CheckTokenReqModel {
        val checkTokenReqObjectModel: CheckTokenReqObjectModel = CheckTokenReqObjectModel()
        checkTokenReqObjectModel.digitalCustomerID = digitalCustomerId
        checkTokenReqObjectModel.codeVerifier = codeVerifier
        checkTokenReqObjectModel.jwtCode = jwtCode
        checkTokenReqObjectModel.authToken = authToken
        checkTokenReqObjectModel.deviceIdentifier = DeviceIdentifier(context)
        checkTokenReqObjectModel.deviceIdentifier.deviceIdentifierVersion ="2"
        val clientContext = ClientContext(getLanguage(context).lowercase())
        return CheckTokenReqModel(checkTokenReqObjectModel,clientContext)
    }

    // Public, so the screen can also toggle loading; each on...Success method calls it with false
    // before posting its data, so observers see loading cleared first.
    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun getCheckTokenData(): LiveData<CheckTokenResModel> = checkTokenDataLiveData

    // msg1 always shows the raw target, and msg2 differs only for a mobile number, which goes
    // through TextUtils.insertSeparatorAfterDigits with a space; with isEmail true the two strings
    // are equal. Both put one space between the translated prompt and the target.
    fun buildResendMessages(isEmail: Boolean, email: String, mobile: String): Pair<String, String> {
        val target = if (isEmail) email else mobile
        val msg1 = "$please_enter_verifycation_code $target"
        val msg2 = "$please_enter_verifycation_code ${if (isEmail) target else TextUtils.insertSeparatorAfterDigits(target, " ") }"
        return Pair(msg1, msg2)
    }

    // Bolds only the first occurrence of the target. Example: in the text "Code sent to ab" with
    // target "ab", start is 13 and end is 15. If the target is absent, start is -1 and end is
    // target.length - 1, and both go to insertBoldSpan as they are.
    fun highlightContact(localContext: Context, text: String, isEmail: Boolean, email: String, mobile: String): Spannable {
        val target = if (isEmail) email else mobile
        val start = text.indexOf(target)
        val end = start + target.length
        return BoldTextFormatter.insertBoldSpan(localContext, text, target, start, end)
    }

    // Delegates to the Translator interface's default implementation; every text property above is
    // loaded through this during construction.
    override fun translate(key: String, context: Context): String {
        return super<Translator>.translate(key, context)
    }
}
