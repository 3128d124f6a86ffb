/*
 * Fills the last row of the postcode result list with a cannot-find-address message and a
 * highlighted add-address-manually link. Taps on that link are reported to the lookup listener.
 */
package app.postcode

import android.content.Context
import android.view.View
import app.binding.TwoTextBinding
import app.common.TextBinder
import app.common.TextHighlighter
import app.common.UiHelper
import app.resources2.AppColors
import app.ui.extensions.getViewContext
import decimal.getLocalizedText

class FooterViewHolder(private val binding: TwoTextBinding) : PostCodeBaseViewHolder<String>(binding.root){
    /**
     * The texts come from getLocalizedText with the view's context, while the highlight colour
     * uses the context passed in.
     */
    fun bind(item: String, context: Context, listener: PostCodeLookupListener?) {
        val viewContext = getViewContext()
        binding.subtitle.text =
            getLocalizedText(
                viewContext,
                key = "i18n.common.productApplication.address_finder.postcode_cannot_find_address",
            )

        binding.addAddressManuallyText.text = getLocalizedText(
            viewContext,
            key = "i18n.common.productApplication.address_finder.add_address_manually",
        )
        // The content descriptions copy the resolved texts, so screen readers announce the same
        // wording.
        binding.subtitle.contentDescription = binding.subtitle.text

        binding.addAddressManuallyText.contentDescription = binding.addAddressManuallyText.text
        // Tapping the highlighted text notifies the listener
        TextHighlighter.highlight(
            binding.addAddressManuallyText,
            binding.addAddressManuallyText.text.toString(),
            UiHelper.getColor(context, AppColors.highlight),
            object : TextBinder {
                // The highlighted word argument is ignored; any tap reports the text view itself,
                // and a null listener drops it.
                override fun bindText(textView: View, highlightedWord: String) {
                    listener?.onPostCodeError(textView)
                }
            }
        )
    }
}
