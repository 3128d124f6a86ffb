/*
 * Holds texts translated by key and exposes loading and error LiveData for the LoadingErrorState
 * contract. Each text is computed once, when the view model is built, through the Translator's
 * translate with the constructor's Context. That Context must therefore be usable at construction
 * time.
 */
package app.securitydetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.AppError
import app.format.Translator
import state.LoadingErrorState

class ForgotSecurityDetailsViewModel(private val context: Context) : ViewModel(), Translator, LoadingErrorState {
    /**
     * Property initialisers run once, in declaration order, during construction, so these values
     * do not follow later translation changes.
     */
    val toolbarTitle = translate("i18n.common.registration.verifying_security_details.forgot_security_details_cta.text", context)
    val howToResetSecurityDetailsLabel = translate("i18n.common.registration.forgotten_security_details.how_to_reset_security_details.label.text", context)
    val howToResetSecurityDetailsContent = translate("i18n.common.registration.forgotten_security_details.how_to_reset_security_details.content.text", context)
    val resetSecurityCodeCta = translate("i18n.common.registration.forgotten_security_details.reset_security_code.cta.text", context)
    val verifyAccountByCallingUsMessage = translate("i18n.common.registration.forgotten_security_details.verify_account_by_calling_us.message.text", context)
    val callingDetailsMessage = translate("i18n.common.registration.forgotten_security_details.calling_details.message.text", context)
    val callUsCta = translate("i18n.v3_10_0.common.call_us.cta", context)
    val cydaVo: String = translate("i18n.common.call_charges", context)
    val callUsPhoneNumber: String = translate("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number", context)
    val savingsAlertTitle = translate("i18n.common.dashboard.products_navigation.savings.alert.title", context)
    val savingsAlertSubtitle = translate("i18n.common.dashboard.products_navigation.savings.alert.subtitle", context)
    val savingsAlertSubtitleAlt = translate("i18n.common.dashboard.products_navigation.savings.alert.subtitle", context)
    val cancelLabel = translate("i18n.common.cancel", context)
    val continueLabel = translate("i18n.common.continue", context)
    val resetUrl = translate("i18n.common.registration.forgotten_security_details.reset_url.text", context)

    /**
     * Only the view model can change loading, and observers get the same object through the
     * read-only isLoading.
     */
    private val loading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = loading

    /**
     * Unlike isLoading, displayError is exposed as mutable, so code outside the view model can
     * post errors to it.
     */
    override val displayError: MutableLiveData<AppError> = MutableLiveData()
}
