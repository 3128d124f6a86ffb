/*
 * Shows product tiers in a RecyclerView as one two-text row per element of tiers. The first text
 * is the tier's balanceSlab formatted with formatPositiveCurrency, and the second is its
 * torreVioRate passed through FormatUtils.formatRate.
 */
package app.torrevio

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.CurrencyFormatter
import app.ui.binding2.TwoTextBinding
import app.util.FormatUtils
import com.meldenia.cooprest.models.response.ProductTorreVio

class TorreVioAdapter(
    private val context: Context,
    private val tiers: ArrayList<ProductTorreVio>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CurrencyFormatter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The attach flag is false because RecyclerView adds the row to the parent itself.
        val binding = TwoTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return TorreVioViewHolder(binding)
    }

    override fun getItemCount(): Int = tiers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on onCreateViewHolder only ever creating TorreVioViewHolder. A
        // second view type would make it throw ClassCastException.
        val viewHolder = holder as TorreVioViewHolder
        viewHolder.bind(position)
    }

    private inner class TorreVioViewHolder(private val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // A null balanceSlab or torreVioRate sets the text to null through the safe call. This
            // empties the view, so a recycled row does not show the previous tier's value.
            binding.primaryText.text = tiers[position].balanceSlab?.formatPositiveCurrency()
            binding.secondaryText.text = tiers[position].torreVioRate?.let { FormatUtils.formatRate(it) }
        }

    }

}
