/*
 * Resolves this screen's fixed texts once, through Translator's translate with the given context,
 * when the view model is built, and offers a helper that replaces missing text.
 */
package app.fenlarel

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class FenlaRelViewModel(context: Context) : ConsentRedirectionViewModel(), Translator {
    val toolbarTitle = translate("i18n.common.online_saver.wrong_details.update_your_details.text", context)
    val phoneButtonLabel = translate("i18n.common.productApplication.dropout.phone.button", context)
    val updatePhoneNumberText = translate("i18n.common.product.online_saver.update_phone_number.text", context)
    val updateDetailsText = translate("i18n.common.online_saver.wrong_details.update_your_details.text", context)
    val returnToAccountsText = translate("i18n.common.return_to_your_accounts_cta.text", context)

    /**
     * Null and "" both become a single space; any other string, including one made only of spaces,
     * is returned unchanged.
     */
    fun valueOrBlank(value: String?): String = value?.takeIf(String::isNotEmpty) ?: " "
}
