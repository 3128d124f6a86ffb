package usedappbefore

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState

/** The "used the app before?" screen's texts: its question and the two ways on. */
class UsedAppBeforeViewModel(private val context: Context) : ViewModel(), LoadingErrorState, Translator {
    override val isLoading: LiveData<Boolean> = MutableLiveData(false)
    override val displayError = MutableLiveData<CoopError>()

    fun getMessageText() = translate("i18n.common.registration.used_app_before.message.text", context)
    fun getExistingCustomerButtonText() = translate("i18n.common.registration.used_app_before.existing_customer.cta.text", context)
    fun getVerifyUsernameButtonText() = translate("i18n.common.registration.used_app_before.verify_username.cta.text", context)
}
