/*
 * Renders one card per MiteTraProduct with a nested features list, a Target banner footer, and
 * translated, bold-formatted title, description and action text. Products and mBoxList are read at
 * the same position, so mBoxList needs at least as many entries as products or binding throws
 * IndexOutOfBoundsException. Tapping a card's action button reports the displayed title and a
 * savings product type to the onProductClick callback.
 */
package app.mitetra.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding
import app.common.ServerErrorTranslator
import app.resources2.DimensRes
import app.savings2.SavingsProductType
import app.ui.common.TargetBannerHost
import com.meldenia.coopcomponents.adobe.target.MBoxes
import com.meldenia.cooprest.models.response.MiteTraProduct
import ui2.TextFormatter

class ProductListAdapter(
    private val products: List<MiteTraProduct>,
    private val mBoxList: List<MBoxes>,
    private val onProductClick: (String,SavingsProductType) -> Unit,
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>(), TextFormatter, TargetBannerHost {

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val product = products[position]

        // A fresh FeaturesAdapter is attached on every bind, replacing whatever the recycled card
        // showed.
        binding.list.adapter = FeaturesAdapter(product.features)
        binding.statusText.text =
                formatBoldTags(
                    holder.itemView.context,
                    ServerErrorTranslator.translate(product.title, context))
        binding.headerText.text =
                formatBoldTags(
                    holder.itemView.context,
                    ServerErrorTranslator.translate(product.description, context))
        binding.actionButton.text =
                formatBoldTags(
                    holder.itemView.context,
                    ServerErrorTranslator.translate(product.action, context))

        binding.actionButton.setOnClickListener {
            // The type comes from the row's position at bind time, not from the product data:
            // position 2 yields CashIsaProduct, while 0 and any position from 7 up yield
            // NoProduct.
            val productType = when (position) {
                0 -> SavingsProductType.NoProduct()
                1 -> SavingsProductType.SmartSaverProduct()
                2 -> SavingsProductType.CashIsaProduct()
                3 -> SavingsProductType.SelectAccessSaverProduct()
                4 -> SavingsProductType.FixedTermDepositProduct()
                5 -> SavingsProductType.FixedRateCashIsaProduct()
                6 -> SavingsProductType.FutureFundProduct()
                else -> SavingsProductType.NoProduct()
            }
            // Sends the label's displayed text, already translated and formatted, rather than the
            // raw product.title.
            onProductClick(binding.statusText.text.toString(), productType)
        }

        // Passes only this row's mBox, wrapped in a one-element list, with the mBoxPadding
        // dimension as bottom padding.
        setupAdobeTarget(
            context = context,
            container = binding.footer,
            mBoxes = listOf(mBoxList[position]),
            bottomPadding =
                context.resources.getDimensionPixelSize(DimensRes.mBoxPadding))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding =
            RecyclerListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ProductViewHolder(binding)
    }

    override fun onInternalNavigation(navigationEvent: String) {
    }

    inner class ProductViewHolder(val binding: RecyclerListBinding)
        : RecyclerView.ViewHolder(binding.root)
}
