/*
 * Binds the footer row: a localized label, with its preference-translated text highlighted as a
 * link, and a localized documents button. Label taps go to the footer listener's secondary action
 * and button taps to its primary action. Both pass the whole row view rather than the tapped view.
 */
package app.eligibility.ui

import android.content.Context
import android.view.View
import app.binding.ButtonTextBinding
import app.common.TextHighlighter
import app.common.TranslationManager
import app.common.UiHelper
import app.resources2.AppColors
import decimal.getLocalizedText

class FooterViewHolder(private val binding: ButtonTextBinding)
    : BaseViewHolder<String>(binding.root) {

    override fun bind(
        item: String,
        context: Context,
        listeners: InfoListeners?
    ) {
        with(binding.label) {
            text = getLocalizedText(this.context, item)
            contentDescription = text

            // Highlights in link colour the part of the label that matches what
            // TranslationManager.translatePreference returns for the same key.
            TextHighlighter.highlight(
                this,
                TranslationManager.instance(context.resources).translatePreference(item),
                UiHelper.getColor(context, AppColors.linkHighlight)
            )
            setOnClickListener { onHelpClick(listeners, this@FooterViewHolder, it) }
        }

        with(binding.actionButton) {
            text = getLocalizedText(
                this.context,
                "i18n.common.productApplication.confirmation.documentsButton.title"
            )
            contentDescription = text
            setOnClickListener { onDocumentsClick(listeners, this@FooterViewHolder, it) }
        }
    }

    /**
     * Both click handlers ignore the button argument and do nothing when listeners or its footer
     * listener is null.
     */
    private fun onHelpClick(listeners: InfoListeners?, footer: FooterViewHolder, button: View) {
        listeners?.getFooterListener()?.onSecondaryClick(footer.itemView)
    }

    private fun onDocumentsClick(listeners: InfoListeners?, footer: FooterViewHolder, button: View) {
        listeners?.getFooterListener()?.onPrimaryClick(footer.itemView)
    }
}
