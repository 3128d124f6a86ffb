/*
 * Holds the text for the registration screen. Every label, button caption, alert string and the
 * registration URL is translated once through Translator when the view model is built, and the
 * getters return those cached strings. It also carries loading and error LiveData for
 * LoadingErrorState, though nothing in this class posts to them.
 */
package registration

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.AppError
import app.format.Translator
import state.LoadingErrorState

class RegistrationViewModel(private val appContext: Context) : ViewModel(), LoadingErrorState, Translator {
    private val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Exposes the mutable backing field as read-only LiveData, so observers can't set the loading
     * state themselves.
     */
    override val isLoading: LiveData<Boolean>
        get() = mutableLoading

    private val mutableError = MutableLiveData<AppError>()
    /**
     * Unlike isLoading, this hands out the MutableLiveData itself, so callers holding a
     * LoadingErrorState can post errors directly.
     */
    override val displayError: MutableLiveData<AppError>
        get() = mutableError

    /**
     * Translated with appContext at construction. A language change after the view model exists
     * isn't reflected until a new instance is created.
     */
    private val shouldRegisterMessage = translate("i18n.common.registration.should_be_register_for_online_banking_to_use_app.text", appContext)
    private val usernameLabel = translate("i18n.common.username.text", appContext)
    private val passwordLabel = translate("i18n.common.password.text", appContext)
    private val securityCodeLabel = translate("i18n.common.registration.6_digits_security_code.text", appContext)
    private val forgotCredentialsText = translate("i18n.common.registration.dont_have_username_password_security_code.text", appContext)
    private val registerButton = translate("i18n.common.registration.register_for_online_banking_cta.text", appContext)
    private val setupAppButton = translate("i18n.common.registration.modified.setup_app.cta.text", appContext)

    private val savingsAlertTitle = translate("i18n.common.dashboard.products_navigation.savings.alert.title", appContext)
    private val savingsAlertSubtitle = translate("i18n.common.dashboard.products_navigation.savings.alert.subtitle", appContext)
    private val savingsAlertDetail = translate("i18n.common.dashboard.products_navigation.savings.alert.subtitle", appContext)

    private val cancelLabel = translate("i18n.common.cancel", appContext)
    private val continueLabel = translate("i18n.common.continue", appContext)

    /**
     * The URL is itself a translation entry, so it can vary by locale just like the labels.
     */
    private val registerUrl = translate("i18n.common.registration.register_for_online_banking_url.text", appContext)

    /**
     * The getters only return cached values; no translation happens on access.
     */
    fun getShouldRegisterMessage(): String {
        return shouldRegisterMessage
    }

    fun getSavingsAlertTitle(): String {
        return savingsAlertTitle
    }

    fun getSavingsAlertSubtitle(): String {
        return savingsAlertSubtitle
    }

    fun getSavingsAlertDetail(): String {
        return savingsAlertDetail
    }

    fun getCancelLabel(): String {
        return cancelLabel
    }

    fun getContinueLabel(): String {
        return continueLabel
    }

    fun getRegisterButton(): String {
        return registerButton
    }

    fun getPasswordLabel(): String {
        return passwordLabel
    }

    fun getUsernameLabel(): String {
        return usernameLabel
    }

    fun getSecurityCodeLabel(): String {
        return securityCodeLabel
    }

    fun getForgotCredentialsText(): String {
        return forgotCredentialsText
    }

    fun getSetupAppButton(): String {
        return setupAppButton
    }

    fun getRegisterUrl(): String {
        return registerUrl
    }
}
