package sellarex

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.common.CoopError
import app.common.PkceHelper
import app.common.UiHelper
import app.resources2.AccountReviewConstants
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.ValidationErrorsModel
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import com.meldenia.coopcore.model.VerificationCodeMethodUseCase
import com.meldenia.coopcore.modules.Validation
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ValidateDevicePinReqModel
import com.meldenia.cooprest.models.request.ValidateDevicePinReqObjectModel
import com.meldenia.cooprest.models.response.ServiceResponseErrorModel
import com.meldenia.cooprest.models.response.ValidateDevicePinResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadingErrorState
import repository.ValidateDevicePinRepository
import typeface.StyledTypefaceSpan
import typeface.ThemeTypefaces

/**
 * ViewModel for the Verifying Security Details screen.
 *
 * Responsibilities:
 *  - Holds UI state: loading, progress, error display, PIN result.
 *  - Provides validation for user inputs.
 *  - Builds the request payload and triggers the PIN validation call through the repository.
 *  - Applies small presentation helpers (ordinal suffixes, highlighted prompt text).
 */
 class VerifyingSecurityDetailsViewModel(
  val assets: ResourceProvider,
  val repository: ValidateDevicePinRepository,
 private val verificationCodeMethodUseCase: VerificationCodeMethodUseCase
) : ViewModel(), LoadingErrorState {

    // Flag checked by validateInputs; an error is added while it is false.
    private var verifying = false

    // ----- LiveData for UI observation -----
    private val loadingMutable = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = loadingMutable

    private val displayErrorMutable = MutableLiveData<CoopError>()
    /**
     * The mutable instance itself is exposed because LoadingErrorState declares displayError as
     * MutableLiveData.
     */
    override val displayError: MutableLiveData<CoopError> = displayErrorMutable

    /**
     * Additional progress flag exposed to the UI.
     */
    val progress = MutableLiveData<Boolean>()

    /** Captured password. */
    private var password: String = ""

    /** Validation error accumulator for form fields. */
    private val validationErrors = ValidationErrorsModel()

    /** Emits the validated PIN result payload. */
    private val pinResultMutable = MutableLiveData<ValidateDevicePinResModel>()
    val pinResult: LiveData<ValidateDevicePinResModel> = pinResultMutable

    /** Detaches the observer attached to the latest repository LiveData. */
    private var removePinObserver: (() -> Unit)? = null

    /**
     * Input validation rules exposed to the UI (length 8 to 30).
     */
    val validation = Validation(
        8, 30, null,
        null, "€<>`'; ",
        assets.getVerifyingErrorMessage(),
        true
    )

    /** Builds the outer request wrapper including client metadata. */
    private fun buildPinRequest(
        context: Context,
        model: ValidateDevicePinReqObjectModel
    ): ValidateDevicePinReqModel {
        val clientContext = ClientContext(
            context.getLanguage()
        )

        return ValidateDevicePinReqModel(clientContext, model)
    }

    /**
     * Builds the inner PIN bearing object from the given positions and
     * corresponding PIN values. Also stores the PKCE code verifier locally.
     */
    private fun buildPinRequestObject(
        context: Context,
        password: String,
        pinPositions: IntArray?,
        pinValues: IntArray,
        headerAuthenticationToken: String
    ): ValidateDevicePinReqObjectModel {
        val resModel = ValidateDevicePinReqObjectModel()
        resModel.password = password
        resModel.pinPositions = pinPositions
        resModel.pinValues = pinValues


        val pkceHelper = PkceHelper
        // A new verifier is made for each request. Only the challenge derived from it goes into
        // the payload, while the verifier itself is kept on the device.
        val codeVerifier = pkceHelper.generateCodeVerifier()
        pkceHelper.storeCodeVerifier(codeVerifier, context)

        val codeChallenge = pkceHelper.computeCodeChallenge(codeVerifier)
        resModel.codeChallenge = codeChallenge
        // The method name has to match how computeCodeChallenge derives the challenge from the
        // verifier.
        resModel.codeChallengeMethod = "S256"

        resModel.headerAuthenticationToken = headerAuthenticationToken

        return resModel
    }

    /**
     * Initiates PIN validation network call.
     * - Builds request payload
     * - Observes repository LiveData inside Main dispatcher
     * - Delegates post-processing to [postPinResult]
     */
     fun sellaRex(
        context: Context,
        accountDetails: String,
        selectedPositions: IntArray?,
        selectedDigits: IntArray,
        country: String
    ) {
        // LiveData.setValue must run on the main thread, so loading is switched on here before the
        // work moves to the IO dispatcher.
        setLoading(true)
            // Request building (including storing the code verifier) and the repository call both
            // run off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                val requestObject = buildPinRequestObject(context, accountDetails, selectedPositions, selectedDigits,country)
                val request = buildPinRequest(context, requestObject)
                val livedata = repository.validateDevicePIN(request)
                // observeForever must be registered on the main thread, and postPinResult sets
                // LiveData values directly, so the observer is attached inside the Main context.
                withContext(Dispatchers.Main) {
                    // Every value the repository LiveData emits is passed to postPinResult, not
                    // just the first.
                    removePinObserver?.invoke()
                    val observer = Observer<ValidateDevicePinResModel> { model ->
                        postPinResult(model)
                    }
                    livedata.observeForever(observer)
                    removePinObserver = { livedata.removeObserver(observer) }
                }
            }
    }

    /** Exposes repository-level display error. */
    val repositoryDisplayError: MutableLiveData<CoopError> get() = repository.getDisplayError()

    /** Helper to extract first error message id (if present). */
    fun getFirstErrorMessageId(list: List<ServiceResponseErrorModel>?): String? {
        // Returns null both when the list is null and when it is empty.
        return list?.firstOrNull()?.messageId
    }

    override val isLoading: LiveData<Boolean> get() = loading

    /**
     * The returned whitelist is what getVerificationMethod expects as its whitelist argument.
     */
    fun getConfiguredOptions(appConfig: AppConfig): List<String> {
        return appConfig.getEmailOtpWhitelist()
    }
    fun getVerificationMethod(
        customerEligibility: String?,
        email: String,
        mobile: String,
        isAccountReportCustomer: Boolean,
        whitelist: List<String>
    ): VerificationCodeMethodEnum {
        return verificationCodeMethodUseCase.getVerificationCodeMethod(
            customerEligibility, email, mobile, isAccountReportCustomer,
            whitelist
        )
    }

    fun isOtpViaEmailEnabled(context: Context): Boolean {
        return FeatureToggleEnum.OTP_VIA_EMAIL.isEnabled(context)
    }

    fun isVerifying(): Boolean = verifying

    override fun onCleared() {
        removePinObserver?.invoke()
        removePinObserver = null
        super.onCleared()
    }

    /**
     * Marks the PIN result and resets loading state so UI can react.
     */
     fun postPinResult(it: ValidateDevicePinResModel) {
        // Loading is cleared before the result is emitted, so pinResult observers already see
        // loading as false.
        setLoading(false)
        pinResultMutable.value = it
    }

    fun setVerifying(verifying: Boolean) { this.verifying = verifying }
    fun setPassword(password: String) { this.password = password }
    fun setLoading(value: Boolean) { loadingMutable.value = value }

    /**
     * Performs validation of user inputs. Returns an empty validation model if everything is valid,
     * otherwise a model populated with field specific errors.
     *
     * Note: an error is added whenever `isVerifying()` is false, and when the password
     * is empty or shorter than 2 characters after trimming.
     */
    fun validateInputs(): ValidationErrorsModel {
        // The same model instance is reused and returned on every call, so errors from the
        // previous call must be cleared first.
        validationErrors.clear()

        // Validation fails until setVerifying(true) has been called.
        if (!isVerifying()) {
            validationErrors.add(assets.getVerifyingErrorKey(), assets.getVerifyingErrorMessage())
        }

        // Surrounding whitespace is ignored. For example, " ab " passes with a trimmed length of
        // 2, and " a " fails.
        if (password.isEmpty() || password.trim().length < 2) {
            validationErrors.add(assets.getPasswordErrorKey(), assets.getPasswordErrorMessage())
        }

        return validationErrors
    }

    /**
     * Converts a list of digit strings into ordinal forms: 1->1st, 2->2nd, 3->3rd, others -> e.g. 4th.
     */
    fun toOrdinals(list: List<String>): ArrayList<String> {
        val outputList: ArrayList<String> = ArrayList()
        // Matching is on the whole string, so only exactly "1", "2" and "3" get st, nd and rd.
        // Output keeps the input's size and order.
        list.forEachIndexed { index, s ->
            when (s) {
                "1" -> outputList.add("${list[index]}st")
                "2" -> outputList.add("${list[index]}nd")
                "3" -> outputList.add("${list[index]}rd")
                else -> outputList.add("${list[index]}th")
            }
        }
        return outputList
    }


    /**
     * Creates a SpannableString with selected digit labels styled using a primary typeface.
     * Formats asset string containing %s placeholders for selections.
     */
    fun buildHighlightedText(context: Context, digitArray: ArrayList<String>): SpannableString {
        // digitArray must hold at least two entries. Only the first two are used, so ["2","5"]
        // fills the format with "2nd" and "5th".
        val fullText = String.format(assets.getSelectedDigitsFormat(), toOrdinals(digitArray)[0], toOrdinals(digitArray)[1])
        val styledText = SpannableString(fullText)

        // Primary font styling for the first ordinal
        val fontPrimaryForSecondaryText1 = ThemeTypefaces.getPrimaryTypeface(context)

        val firstOrdinalSpan = if (fontPrimaryForSecondaryText1 != null) {
            // The span's size comes from the theme attribute highlightAttr, not from a fixed
            // value.
            val fontSize = UiHelper.getThemeValue(
                context,
                AccountReviewConstants.highlightAttr
            )

            StyledTypefaceSpan("", fontPrimaryForSecondaryText1, fontSize)
        } else {
            null
        }

        // The span starts at the first occurrence of the ordinal in the formatted text. For
        // example, "2nd" found at index 10 covers 10 to 13. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge unstyled.
        styledText.setSpan(
            firstOrdinalSpan,
            styledText.indexOf(toOrdinals(digitArray)[0]),
            styledText.indexOf(toOrdinals(digitArray)[0]) + toOrdinals(digitArray)[0].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val fontPrimaryForSecondaryText2 = ThemeTypefaces.getPrimaryTypeface(context)

        val secondOrdinalSpan = if (fontPrimaryForSecondaryText2 != null) {
            val fontSize = UiHelper.getThemeValue(
                context,
                AccountReviewConstants.highlightAttr
            )
            StyledTypefaceSpan("", fontPrimaryForSecondaryText2, fontSize)
        } else {
            null
        }

        // The second ordinal is styled the same way, with its own span instance.
        styledText.setSpan(
            secondOrdinalSpan,
            styledText.indexOf(toOrdinals(digitArray)[1]),
            styledText.indexOf(toOrdinals(digitArray)[1]) + toOrdinals(digitArray)[1].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return styledText
    }
}
