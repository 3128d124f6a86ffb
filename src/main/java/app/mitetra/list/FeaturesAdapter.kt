/*
 * Shows a list of feature strings, one row each. Every entry is translated through
 * ServerErrorTranslator, and its bold tags are rendered with the TextFormatter mixin into the row
 * label.
 */
package app.mitetra.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.common.ServerErrorTranslator
import ui2.TextFormatter

class FeaturesAdapter(
    private val list: List<String>,
) : RecyclerView.Adapter<FeaturesAdapter.FeatureViewHolder>(), TextFormatter {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.binding.label.text =
            formatBoldTags(
                holder.itemView.context,
                ServerErrorTranslator.translate(
                    list[position],
                    holder.itemView.context,
                ),
            )
        // Each bound holder is marked not recyclable, so RecyclerView will not return it to its
        // recycled view pool.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FeatureViewHolder {
        val binding =
            ImageTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false,
            )
        return FeatureViewHolder(binding)
    }

    /**
     * Exposes its binding so onBindViewHolder can set the label.
     */
    inner class FeatureViewHolder(
        val binding: ImageTextBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
