/*
 * Shows one card per CreditCardsProduct in a RecyclerView. Each card binds the product's localized
 * title, description, feature list, alerts info box and action button, and adds a target banner
 * footer taken from the MBoxes entry at the same position. products and mBoxList are indexed by
 * the same position, so mBoxList must hold at least as many entries as products. Tapping the
 * action button passes the card's title text and a ProductOption chosen from the row position to
 * onProductClick.
 */
package creditcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListInfoBinding
import app.mitetra.list.FeaturesAdapter
import app.resources2.DimensRes
import app.ui.common.TargetBannerHost
import app.ui.extensions.getViewContext
import app.ui.font.BoldTextFormatter
import com.meldenia.coopcomponents.adobe.target.MBoxes
import com.meldenia.cooprest.models.response.CreditCardsProduct
import decimal.getLocalizedText
import products.ProductOption

class CreditCardsAdapter(
    private val products: List<CreditCardsProduct>,
    private val mBoxList: List<MBoxes>,
    private val onProductClick: (String, ProductOption) -> Unit
) : RecyclerView.Adapter<CreditCardsAdapter.CreditCardViewHolder>(), TargetBannerHost {

    inner class CreditCardViewHolder(val binding: RecyclerListInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        val binding = RecyclerListInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CreditCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) = with(holder.binding) {
        val context = holder.getViewContext()
        val product = products[position]
        // A new FeaturesAdapter is built on every bind, so a recycled row never keeps the previous
        // product's features.
        list.adapter = FeaturesAdapter(product.features)
        statusText.text = BoldTextFormatter.applyBoldTags(
            holder.itemView.context,
            context.getLocalizedText(product.title)
        )

        headerText.text = BoldTextFormatter.applyBoldTags(
            context,
            context.getLocalizedText(product.description)
        )
        // Split the localized alertsDescription string at "\n\n" into a header and a format template
        val alertsDescriptionParts = context.getLocalizedText(product.alertsDescription).split("\n\n")
        // The second part is a format string, filled in with the alert variable twice
        val alertsDescriptionFormatString = alertsDescriptionParts[1]
        // The localized alertsDescription must contain "\n\n". Without it, alertsDescriptionParts
        // has one element and reading index 1 throws IndexOutOfBoundsException. The template can
        // use up to two format arguments, and both receive the same localized alertVariable.
        val alertsDescriptionText = String.format(
            alertsDescriptionFormatString,
            context.getLocalizedText(product.alertVariable),
            context.getLocalizedText(product.alertVariable)
        )

        // Text before the first "\n\n" becomes the info box title: bold tags are applied, then the
        // result is flattened to a plain String. Anything after a second "\n\n" is never read.
        infoBox.setInfoBox(BoldTextFormatter.applyBoldTags(
            context,
            alertsDescriptionParts[0]
        ).toString(), description = alertsDescriptionText)

        actionButton.text = BoldTextFormatter.applyBoldTags(
            context,
            context.getLocalizedText(product.action)
        )

        actionButton.setOnClickListener {
            // Example: rows 0, 1 and 2 map to Option0, Option1 and Option2, while row 5 falls back
            // to Option0. The position used is the one captured when this row was bound.
            val productOption = when (position) {
                0 -> ProductOption.Option0()
                1 -> ProductOption.Option1()
                2 -> ProductOption.Option2()
                else -> ProductOption.Option0() // Default case
            }
            // toString passes only the characters of the shown title, without its bold styling.
            onProductClick(statusText.text.toString(), productOption)
        }
        // Each row gets only the MBoxes entry at its own position, with bottom padding from the
        // mboxHorizontalMargin dimension.
        setupAdobeTarget(
            context = context,
            container = footer,
            mBoxes = listOf(mBoxList[position]),
            bottomPadding = context.resources.getDimensionPixelSize(DimensRes.mboxHorizontalMargin)
        )
    }

    override fun getItemCount(): Int = products.size

    // Navigation events are ignored here
    override fun onInternalNavigation(navigationEvent: String) {
    }
}
