/*
 * Binds the headline row by localizing the given key and using the result as both the visible text
 * and the content description read by accessibility services.
 */
package app.content

import android.content.Context
import app.binding.SingleTextBinding2
import decimal.getLocalizedText

class HeadlineViewHolder(private val binding: SingleTextBinding2) :
        BaseViewHolder<String>(binding.root) {

    fun bind(item: String, context: Context, provider: SectionProvider?) {
        with(binding.text) {
            /* Set the text. */
            this.context.getLocalizedText(item).let {
                text = it
                contentDescription = it
            }
        }
    }
}
