/*
 * Binds one bullet-point row: it shows an icon chosen by the bullet's type and localized text with
 * its known hyperlink phrases highlighted. The adapter passes a pair holding the bullet and the
 * adapter-wide hyperlink list. Only phrases that occur in the localized text are kept. That
 * filtered list drives the highlighting and is also handed to the provider's item source when the
 * text is tapped.
 */
package app.content

import android.content.Context
import android.view.View
import app.ui.binding3.IconTextRowBinding as IconTextBinding
import app.common.TextHighlighter
import app.resources.DrawableRes
import app.resources2.AppColors
import app.resources2.AppDrawables
import com.meldenia.cooprest.models.response.BulletPoint
import com.meldenia.cooprest.models.response.BulletPointType
import decimal.getLocalizedText

class BulletPointViewHolder(
        private val binding: IconTextBinding
) : BaseViewHolder<Pair<BulletPoint, List<String>>>(binding.root) {

    fun bind(
            item: Pair<BulletPoint, List<String>>,
            context: Context,
            provider: SectionProvider?
    ) {
        with(binding.icon) {
            /* Set the icon. */
            when (item.first.type) {
                BulletPointType.CHECKMARK -> setImageResource(DrawableRes.drawableId)

                BulletPointType.INFO -> setImageResource(AppDrawables.infoIcon)

                else -> Unit
            }
        }

        with(binding.text) {
            /* Set the text. */
            item.first.text?.let { this.context.getLocalizedText(it) }?.let {
                // This block runs only when the bullet has text; with null text, the text,
                // description and click state are all left untouched.
                text = it
                contentDescription = it

                /* Highlight the hyperlinks. */
                item.second.filter { hyperlink -> it.contains(hyperlink) }.let { list ->
                    list.size.toString()

                    // Matching is a plain substring test: with text "See terms and fees" and links
                    // ["terms", "rates"], only ["terms"] is kept and highlighted.
                    if (list.isNotEmpty()) {
                        TextHighlighter.highlightAll(
                                this,
                                list,
                                context.getColor(AppColors.highlight)
                        )

                        isClickable = true
                        isFocusable = true
                        setOnClickListener {
                            handleBulletPointClick(provider, list, it)
                        }
                    } else {
                        // Holders are recycled, so a row without links must drop any click handler
                        // and clickable state left by an earlier row.
                        setOnClickListener(null)
                        isClickable = false
                        isFocusable = false
                    }
                }
            }
        }
    }

    /**
     * Passes the filtered links and the tapped view to the provider's item source; a null provider
     * or item source makes the tap do nothing.
     */
    private fun handleBulletPointClick(
            provider: SectionProvider?,
            hyperlinks: List<String>,
            view: View
    ) {
        provider?.itemSource?.bindList(view, hyperlinks)
    }
}
