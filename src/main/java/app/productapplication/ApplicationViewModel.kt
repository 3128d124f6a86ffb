/*
 * Holds the product application screen's translated texts. Each is looked up once with the given
 * context when the view model is built and then kept fixed for its lifetime.
 */
package app.productapplication

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class ApplicationViewModel(context: Context) : ConsentRedirectionViewModel(), Translator {
    val toolbarTitle = translate("i18n.common.productApplication.your_application_title", context)
    val dropoutAgeText = translate("i18n.common.productApplication.dropout.age.text", context)
    // return to accounts cta title
    val returnToAccountsTitle = translate("i18n.common.move_money.return_to_my_accounts.button.title", context)
}
