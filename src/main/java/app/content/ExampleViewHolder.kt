/*
 * Binds one example card: the example's localized name becomes the subtitle and its localized
 * description becomes the title. Hyperlinks found in the title are highlighted and made tappable,
 * and a tap forwards them to the provider's item source.
 */
package app.content

import android.content.Context
import android.view.View
import app.binding.TwoTextBinding as CardInfoBinding
import app.common.TextHighlighter
import app.common.UiHelper
import app.resources2.AppColors
import com.meldenia.cooprest.models.response.Example
import decimal.getLocalizedText

class ExampleViewHolder(
        private val binding: CardInfoBinding
) : BaseViewHolder<Pair<Example, List<String>>>(binding.root) {

    fun bind(
            item: Pair<Example, List<String>>,
            context: Context,
            provider: SectionProvider?
    ) {
        with(binding.subtitle) {
            // A null name still reaches the second let, so the subtitle is set to null and shows
            // empty; the description below behaves the same way.
            item.first.name?.let { this.context.getLocalizedText(it) }.let {
                text = it
                contentDescription = text
            }
        }

        with(binding.title) {
            item.first.description?.let { this.context.getLocalizedText(it) }.let {
                text = it
                contentDescription = text
            }

            /* Create a list of hyperlinks to select (may be empty). */
            item.second.filter { hyperlink -> text.contains(hyperlink) }.let { list ->
                if (list.isNotEmpty()) {
                    // Links are matched against whatever the title currently shows.
                    TextHighlighter.highlightAll(
                            this,
                            list,
                            UiHelper.getColor(context, AppColors.highlight)
                    )

                    isClickable = true
                    isFocusable = true
                    setOnClickListener { handleExampleClick(provider, list, it) }
                } else {
                    // Resetting the listener and the click flags keeps a recycled card without
                    // links from acting on a previous card's links.
                    setOnClickListener(null)
                    isClickable = false
                    isFocusable = false
                }
            }
        }
    }

    /**
     * Forwards only the links found in the title; with a null provider or item source the tap is
     * ignored.
     */
    private fun handleExampleClick(
            provider: SectionProvider?,
            hyperlinks: List<String>,
            view: View
    ) {
        provider?.itemSource?.bindList(view, hyperlinks)
    }
}
