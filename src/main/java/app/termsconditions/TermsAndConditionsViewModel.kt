/*
 * A view model that translates five terms-and-conditions strings once, at construction, using the
 * given context. It also keeps a mutable accepted flag for the screen.
 */
package app.termsconditions

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class TermsAndConditionsViewModel(private val context: Context):
    ConsentRedirectionViewModel(),
    Translator {

    /**
     * Starts false for each new instance and isn't persisted here.
     */
    var accepted = false
    val toolbarTitle = translate("i18n.common.registration.terms_and_condition.nav_bar_title.text", context)
    val acceptCtaText = translate("i18n.common.registration.terms_and_condition.accept_cta_text", context)
    val readConfirmationText = translate("i18n.common.registration.terms_and_condition.read_confirmation.text", context)
    val contentText = translate("i18n.common.registration.terms_and_condition.content.text", context)
    val newVersionText = translate("i18n.common.registration.terms_and_condition.new_version.text", context)
}
