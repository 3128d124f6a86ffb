/*
 * RecyclerView adapter that shows each OptionItem's title in a header/footer row and forwards row
 * clicks to the listener. Each view holder records the inflated layout's divider visibilities and
 * background when it is created. bind restores those defaults before styling by position, so a
 * recycled row keeps no styling from its previous position. Position 0 gets both dividers and the
 * row colour, position 2 keeps the defaults, and every other row gets the bottom divider and the
 * row colour.
 */
package settings.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.AppColors
import app.ui.binding2.HeaderFooterBinding
import app.ui.extensions.show
import app.options.OptionItem

class OptionsAdapter(
    private val context: Context,
    private val items: List<OptionItem>,
    private val listener: OptionClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OptionViewHolder, and there
        // is a single view type.
        val viewHolder = holder as OptionViewHolder
        viewHolder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = HeaderFooterBinding.inflate(LayoutInflater.from(context), parent, false)

        return OptionViewHolder(binding)
    }

    private inner class OptionViewHolder(private val binding: HeaderFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once, while the view still has its inflated defaults, before any bind changes
         * it.
         */
        private val defaultTopDividerVisibility = binding.topDivider.visibility
        private val defaultBottomDividerVisibility = binding.bottomDividerHalf.visibility
        /**
         * The constant state is stored so each bind gets a new drawable rather than a shared one.
         * If the layout has no background, the reset sets it to null.
         */
        private val defaultBackground = binding.headerView.background?.constantState

        fun bind(position: Int) {
            binding.topDivider.visibility = defaultTopDividerVisibility
            binding.bottomDividerHalf.visibility = defaultBottomDividerVisibility
            // Needed because setBackgroundColor below replaces the drawable, which would otherwise
            // persist when this holder is rebound to position 2.
            binding.headerView.background = defaultBackground?.newDrawable()
            when (position) {
                0 -> {
                    binding.topDivider.show()
                    binding.bottomDividerHalf.show()
                    binding.headerView.setBackgroundColor(context.getColor(AppColors.rowBackground))
                }
                // The third row (position 2) shows exactly the inflated divider visibilities and
                // background restored above.
                2 -> {
                }
                else -> {
                    binding.bottomDividerHalf.show()
                    binding.headerView.setBackgroundColor(context.getColor(AppColors.rowBackground))
                }
            }
            val item = items[position]
            binding.titleText.text = item.title
            // The listener is set again on every bind, so a click reports the item at the holder's
            // current position, along with the row view.
            binding.container.setOnClickListener { listener.onItemClick(itemView, item) }
        }
    }
}
