/*
 * Binds one bullet row. It localizes the key in item.first into the label, then highlights any of
 * the candidate link strings in item.second that appear in that text and makes the row clickable.
 */
package app.eligibility.ui

import android.content.Context
import android.view.View
import app.binding.ImageTextRowBinding
import app.common.TextHighlighter
import app.common.UiHelper
import app.resources2.AppColors
import decimal.getLocalizedText

class BulletPointViewHolder(private val binding: ImageTextRowBinding)
    : BaseViewHolder<Pair<String, List<String>>>(binding.root) {

    override fun bind(
        item: Pair<String, List<String>>,
        context: Context,
        listeners: InfoListeners?
    ) {
        with(binding.labelView) {
            text = getLocalizedText(this.context, item.first)
            contentDescription = text

            // Keeps only candidates found in the localized text, so with candidates ["terms",
            // "fees"] and text mentioning only fees, hyperlinks is ["fees"].
            val hyperlinks = item.second.mapNotNull { it.takeIf {
                this@with.text.contains(it)
            } }
            if (hyperlinks.isNotEmpty()) {
                TextHighlighter.highlightAll(
                    list = hyperlinks,
                    textView = this,
                    color = UiHelper.getColor(context, AppColors.linkHighlight),
                )
                isClickable = true
                isFocusable = true
                setOnClickListener { onLinkClick(listeners, hyperlinks, it) }
            } else {
                // Holders are reused, so a listener and click state left from an earlier bind that
                // had links are cleared here.
                setOnClickListener(null)
                isClickable = false
                isFocusable = false
            }
        }
    }

    /**
     * Hands the tapped view and the matched links to the link handler; when listeners is null the
     * tap does nothing.
     */
    private fun onLinkClick(listeners: InfoListeners?, hyperlinks: List<String>, button: View) {
        listeners?.getLinkHandler()?.bindList(button, hyperlinks)
    }
}
