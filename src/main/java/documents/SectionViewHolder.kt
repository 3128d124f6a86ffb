/*
 * Binds the header row by always translating the given key and copying the result into
 * contentDescription; the context and listener arguments are not used.
 */
package documents

import android.content.Context
import app.binding.TextLayoutBinding
import decimal.getLocalizedText

class SectionViewHolder(private val binding: TextLayoutBinding) : BaseViewHolder<String>(binding.root) {
    fun bind(
        item: String,
        context: Context,
        listener: DocumentListener?
    ) {

        binding.titleText.text = binding.titleText.context.getLocalizedText(item)

        binding.titleText.contentDescription = binding.titleText.text
    }
}
