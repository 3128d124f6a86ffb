/*
 * Backs a product help screen: the product name and each help's link text are translated once at
 * construction, and clicks are forwarded to the listener, which must be set first because a null
 * listener makes both handlers do nothing. openSectionsForWords maps shown link texts back to Help
 * entries, merges their sections in word order into one Help and passes its translated form on.
 */
package app.productdetails

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.content.ProductDetailItems
import app.format.Translator
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.HelpText
import com.meldenia.cooprest.models.response.Product
import support.HelpTextTranslator

class ProductHelpViewModel(
    private val context: Context,
    private val product: Product,
    val helps: List<Help>?
) : ViewModel(), Translator, HelpTextTranslator {
    val title = product.name?.let { translate(it, context) }
    /**
     * A help with no link text yields "", so the list keeps one entry per help, in the same order.
     */
    val linkTexts = helps?.let { helpsList ->
        helpsList.size
        helpsList.map { help ->
            help.linkText?.let { translate(it, context) } ?: ""
        }
    } ?: emptyList()
    val productDetails = ProductDetailItems(product)

    override fun translate(key: String, context: Context) = super<Translator>.translate(key, context)

    fun onHelpClicked(view: View){
        listener?.openProductHelps(view.context, product, helps ?: emptyList())
    }

    fun openSectionsForWords(view: View, words: List<String>) {
        val sections = ArrayList<HelpText>()
        for (text in words) {
            // Words with no matching translated link text are skipped; if several helps match, the
            // first one is used.
            val help: Help = helps?.firstOrNull {
                it.linkText
                    ?.let { i18nKey -> translate(i18nKey, context) }
                    ?.equals(text) == true
            } ?: continue
            help.sections?.let { sections.addAll(it) }
        }

        val completeSection = Help().apply {
            linkText = "i18n.common.help.title"
            this.sections = sections
        }

        listener?.openHelp(view.context, completeSection.translateHelp(context))
    }

    var listener: ProductDetailsNavigator? = null
}
