/*
 * Holds the loading and error LiveData and the translated text for the biometric setup screen.
 * Each label is resolved once through translate with the supplied context.
 */
package biometric

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.AppError
import app.format.Translator
import state.LoadingErrorState

class BiometricSetupViewModel(private val context: Context) : ViewModel(),
                                                              LoadingErrorState, Translator {
    // Private mutable versions for ViewModel to modify
    private val loadingState = MutableLiveData<Boolean>()
    private val displayErrorState = MutableLiveData<AppError>()

    // Public LiveData versions to pass to the view
    override val isLoading: LiveData<Boolean> = loadingState
    override val displayError: MutableLiveData<AppError> = displayErrorState

    /**
     * A plain var that starts empty and is not observed, so the view sees no change when it is
     * updated.
     */
    var userInput = ""

    /**
     * These property initializers run once at construction, so every label keeps the text
     * translated at that moment.
     */
    val toolbarTitle = translate("i18n.common.registration.setup_biometric_id.nav_bar_title.text", context)
    val biometricLabel = translate("i18n.common.registration.set_up_biometric_label.text", context)
    val message = translate("i18n.common.registration.set_up_biometric_message.text", context)
    val useBiometricCta = translate("i18n.common.registration.setup_biometric_id.use_biometric_id_cta.text", context)

    val continueWithoutCta = translate("i18n.common.registration.setup_biometric_id.continue_without_biometric_id_cta.text", context)

    val loginDescription = translate("i18n.common.registration.setup_biometric_id.biometric_id_for_log_in_to_your_account.text", context)

    val leaveAppTitle = translate("i18n.common.products_leave_app_dialog_title", context)
}
