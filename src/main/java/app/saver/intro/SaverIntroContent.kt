/*
 * A ConsentRedirectionViewModel that supplies the translated texts of the online saver application
 * intro screen, each looked up once when the object is built. getProductDisplayNames turns a JSON
 * rules text into a bulleted list of eligible product names. The other getters return stored
 * strings, and toolbarTitle is read directly as a property.
 */
package app.saver.intro

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import org.json.JSONObject

class SaverIntroContent(context: Context) : ConsentRedirectionViewModel(), Translator {

    val toolbarTitle: String = translate("i18n.common.productApplication.your_application_title", context)

    private val infoBoxMessage: String = translate("i18n.common.product.online_saver.your_application.info_box_message.text", context)

    private val mustHaveAccountText: String = translate("i18n.common.product.online_saver.your_application.must_have_one_of_these_account.text", context)

    private val returnToAccountsTitle: String = translate("i18n.common.move_money.return_to_my_accounts.button.title", context)

    private val viewProductCtaText: String = translate("i18n.common.product.online_saver.your_application.view_product_cta.text", context)

    private val eligibleAccountsRules: String = translate("i18n.common.online.saver.eligible_accounts_rules", context)

    fun getInfoBoxMessage() = infoBoxMessage

    fun getMustHaveAccountText() = mustHaveAccountText

    /**
     * Parses the rules text as JSON and reads its productDisplayName field, a comma-separated list
     * whose entries are trimmed. org.json throws if the text is not valid JSON or the field is
     * missing. Each name gets a bullet and two spaces, and names are joined by a blank line.
     * Example: "Current, Joint" gives the Current line, an empty line, then the Joint line.
     */
    fun getProductDisplayNames() : String {
        val eligibleAccountsRulesJSON = JSONObject(eligibleAccountsRules)
        val productDisplayNames = eligibleAccountsRulesJSON.getString("productDisplayName").split(",").map { it.trim() }

        return productDisplayNames.foldIndexed("") { index, displayRules, productDisplayName ->
            val displayRule = "\u25cf  $productDisplayName"

            // Only entries before the last get the two trailing newlines, so the result never ends
            // with a blank line. A single name gives just its own bulleted line.
            if (index < productDisplayNames.size -1) { "$displayRules$displayRule\n\n" }
            else "$displayRules$displayRule"
        }
    }

    fun getReturnToAccountsTitle() = returnToAccountsTitle

    fun getViewProductCtaText() = viewProductCtaText
}
