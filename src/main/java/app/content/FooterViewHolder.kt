/*
 * Binds the footer button with localized text and a matching content description. A tap reports
 * TYPE_FOOTER, together with the button, to the provider's item listener.
 */
package app.content

import android.content.Context
import android.view.View
import app.binding.ButtonOnlyBinding
import decimal.getLocalizedText

class FooterViewHolder(private val binding: ButtonOnlyBinding) : BaseViewHolder<String>(binding.root) {

    fun bind(item: String, context: Context, provider: SectionProvider?) {
        with(binding.button) {
            /* Set the text. */
            text = this.context.getLocalizedText(item)
            contentDescription = text
            // A new listener is set on every bind; with a null provider or item listener the tap
            // does nothing.
            setOnClickListener { handleFooterClick(provider, it) }
        }
    }

    private fun handleFooterClick(provider: SectionProvider?, view: View) {
        provider?.itemListener?.onItemClick(view, SectionItemType.TYPE_FOOTER)
    }
}
