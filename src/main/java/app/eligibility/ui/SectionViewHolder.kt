/*
 * Binds a section header row, showing the localized key followed by a colon as both text and
 * content description.
 */
package app.eligibility.ui

import android.content.Context
import app.binding.TextOnlyBinding
import decimal.getLocalizedText

class SectionViewHolder(private val binding: TextOnlyBinding)
    : BaseViewHolder<String>(binding.root) {

    override fun bind(
        item: String,
        context: Context,
        listeners: InfoListeners?
    ) {
        with(binding.label) {
            text = "${getLocalizedText(this.context, item)}:"
            contentDescription = text
        }
    }
}
