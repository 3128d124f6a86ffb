/*
 * Shows a fixed list of IconTextItem options in a RecyclerView, one inflated RelativeImageBinding
 * row per item. OptionViewHolder is an inner class, so bind reads the adapter's options by
 * position. A tap on a row's badgeLayout hands that row's itemView and option to the ViewBinder.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import iconitem.IconTextItem
import app.viewbinding.RelativeImageBinding

class ProductHubOptionsAdapter(
    private val options: List<IconTextItem>,
    private val listener: ViewBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = options.size

    /**
     * The cast holds because onCreateViewHolder only ever returns OptionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val userThemeContextInflater = LayoutInflater.from(parent.context)
        val binding = RelativeImageBinding.inflate(userThemeContextInflater, parent, false)
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(
        private val binding: RelativeImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val option = options[position]
            binding.text.text = option.title
            binding.secondaryIcon.setImageDrawable(option.icon)
            // The listener is set again on each bind, so a recycled row reports the option it now
            // shows.
            binding.badgeLayout.setOnClickListener {
                listener.onViewBound(itemView, option)
            }
        }

    }

}
