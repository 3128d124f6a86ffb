/*
 * Holds the translated texts and link used by the incorrect-details sheet, plus the lockout time
 * the sheet writes on each timer tick. Each text is looked up once, while the view model is
 * constructed, using the context it was given.
 */
package app.assets.viewmodel

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class IncorrectDetailsViewModel(private val appContext: Context) : ConsentRedirectionViewModel(),
    Translator {

    /**
     * Milliseconds left in the lockout. The sheet sets it before the timer starts and updates it
     * on each tick.
     */
    var timeLeftMillis: Long = 0

    val incorrectDetailsTitle = translate(
        "i18n.common.registration.incorrect_details_dialog_title.text", appContext
    )
    private var incorrectDetailsMessage = translate(
        "i18n.common.registration.incorrect_details_modal_message.text", appContext
    )
    val tryAgainText = translate(
        "i18n.common.passnumber.incorrect_passnumber.try_again.button", appContext
    )
    val forgotDetailsText = translate(
        "i18n.common.registration.verifying_security_details.forgot_security_details_cta.text", appContext
    )
    val minutesLabel = translate(
        "i18n.common.passnumber.minutes", appContext
    )
    val secondsLabel = translate(
        "i18n.common.passnumber.seconds", appContext
    )
    var forgotUsernameUrl = translate(
        "i18n.common.registration.forgot_username_url.text", appContext
    )
    var savingsAlertTitle = translate(
        "i18n.common.dashboard.products_navigation.savings.alert.title", appContext
    )
    var savingsAlertSubtitle = translate(
        "i18n.common.dashboard.products_navigation.savings.alert.subtitle", appContext
    )
    var cancelText = translate("i18n.common.cancel", appContext)
    var continueText = translate("i18n.common.continue", appContext)

    /**
     * Trims the translated message and appends a colon, so " Check your details " becomes "Check
     * your details:".
     */
    fun getMessage(): String {
        return incorrectDetailsMessage.trim() + ":"
    }
}
