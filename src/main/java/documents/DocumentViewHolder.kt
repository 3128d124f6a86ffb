/*
 * Binds a document card. Names starting with "i18n." are translated through getLocalizedText and
 * the text is mirrored into contentDescription. Card clicks are forwarded to the listener along
 * with the item.
 */
package documents

import android.content.Context
import app.binding.CardImageBinding
import com.meldenia.cooprest.models.response.Document
import decimal.getLocalizedText

class DocumentViewHolder(private val binding: CardImageBinding) : BaseViewHolder<Document>(binding.root) {

    fun bind(
        item: Document,
        context: Context,
        listener: DocumentListener?
    ) {

        // A null name yields null text, and the description gets the same value.
        binding.titleText.text = item.name?.run {
            if (this.startsWith("i18n.")) {
                binding.titleText.context.getLocalizedText(this)
            } else {
                this
            }
        }

        binding.titleText.contentDescription = binding.titleText.text

        binding.cardView.setOnClickListener {
            listener?.onDocumentClicked(itemView, item)
        }
    }
}
