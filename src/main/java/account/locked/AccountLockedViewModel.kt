/*
 * Holds the text for the account-locked screen. Each string is translated once, when the view
 * model is built, from a fixed key and the given context, and then kept as a plain value. It also
 * exposes loading and error LiveData through LoadingErrorState for the screen to observe.
 */
package account.locked

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.AppError
import app.format.Translator
import state.LoadingErrorState

class AccountLockedViewModel(context: Context) : ViewModel(), LoadingErrorState, Translator {

    /**
     * Kept so the property initialisers below can pass it to translate; it is the same object as
     * the constructor's context used further down.
     */
    private val appContext = context

    /**
     * Observers see it only through the read-only isLoading.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = loadingMutable
    private val displayErrorSource = MutableLiveData<AppError>()
    override val displayError = displayErrorSource

    val toolbarTitle =
            translate("i18n.common.registration.account_locked.nav_bar_title.text", appContext)
    val lockedMessage =
            translate(
                    "i18n.common.registration.account_locked.we_have_locked_your_account.text",
                    appContext
            )
    val unlockCallUsText =
            translate(
                    "i18n.common.registration.account_locked.to_unlock_account_call_us.text",
                    appContext
            )
    val linesOpen = translate("i18n.common.registration.lines_open.text", context)
    val callUsCta = translate("i18n.v3_10_0.common.call_us.cta", context)
    val cydaVo = translate("i18n.common.call_charges", context)
    val callUsPhoneNumber =
            translate("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number", context)
}
