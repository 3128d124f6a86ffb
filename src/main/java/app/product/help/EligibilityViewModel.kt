/*
 * Backs a product eligibility help screen by exposing a translated title and help link labels and
 * wrapping the product in an eligibility UI model. Clicks are forwarded to a listener, so they do
 * nothing until setListener supplies one.
 */
package app.product.help

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.format.Translator
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.Product
import support.HelpTextTranslator

internal class EligibilityViewModel(
    private val context: Context,
    private val product: Product,
    private val helps: List<Help>?
) : ViewModel(), Translator, HelpTextTranslator {

    val title = translate("i18n.common.check_you_are_eligible", context)
    /**
     * Each help becomes its translated link text, or an empty string when it has none, and a null
     * help list gives an empty list.
     */
    val helpLinks = helps?.map { help -> help.linkText?.let { text -> translate(text, context) } ?: "" } ?: emptyList()

    val eligibility = product.let {
        app.eligibility.ui.EligibilityViewModel(it)
    }

    private val requirements = product.details?.requirements ?: emptyList()

    fun setListener(listener: EligibilityListener?) {
        this.listener = listener
    }

    private var listener: EligibilityListener? = null

    fun onDetailsClick(view: View) {
        listener?.onProductSelected(view.context, product)
    }

    /**
     * Each clicked label is matched to the first help whose translated link text equals it, and a
     * label with no match adds no sections. The matched sections are merged into one new Help
     * under the common help title, translated before it is passed on.
     */
    fun showHelpSections(view: View, clicked: List<String>) {
        val sections = clicked.map { link ->
            helps?.firstOrNull { (it.linkText?.let { text -> translate(text, context) }) == link }?.sections ?: emptyList()
        }.flatten()
        listener?.onHelpSelected(view.context, Help().apply {
            linkText = "i18n.common.help.title"
            this.sections = sections.toMutableList()
        }.translateHelp(context))
    }

    fun onRequirementsClick(view: View) {
        listener?.onLinksOpened(view.context, requirements)
    }

}
