/*
 * Supplies a registration screen with texts looked up by key through Translator, and with the
 * loading and error LiveData that LoadingErrorState requires. Each text is translated once, while
 * the view model is constructed, using the context passed in, so the values do not change
 * afterwards.
 */
package registration.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState

class RegistrationViewModel constructor(private val appContext: Context) :
    ViewModel(), LoadingErrorState, Translator {
    private val loading = MutableLiveData<Boolean>()
    /**
     * Exposed read-only, so only this class can change the loading value.
     */
    override val isLoading: LiveData<Boolean>
        get() = loading

    override val displayError = MutableLiveData<CoopError>()

    val needsBankCustomerText: String =
        translate("i18n.common.registration.needs_to_be_an_existing_bank_customer.text", appContext)
    val needAccountText: String =
        translate("i18n.common.registration.need_a_account_to_use_app.text", appContext)
    val iAmBankCustomerCta: String =
        translate("i18n.common.registration.i_am_bank_customer.cta.text", appContext)
    val applyForAccountCta: String =
        translate("i18n.common.registration.apply_for_an_account.cta.text", appContext)
    val savingsAlertTitle: String =
        translate("i18n.common.dashboard.products_navigation.savings.alert.title", appContext)
    val savingsAlertSubtitle: String =
        translate("i18n.common.dashboard.products_navigation.savings.alert.subtitle", appContext)
    val cancelText: String = translate("i18n.common.cancel", appContext)
    val continueText: String = translate("i18n.common.continue", appContext)
    val bankUrl: String = translate("i18n.common.products.bank_url.text", appContext)
    /**
     * Delegates to the Translator interface's default implementation.
     */
    override fun translate(key: String, context: Context): String {
        return super.translate(key, context)
    }

}
