/*
 * Shows each MoreOptionsModel as a row whose dividers depend on its place in the list, and
 * forwards row taps to the ViewActionListener. The list is fixed at construction, and both the
 * item count and binding read it by position.
 */
package app.ui.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.moreoptions.MoreOptionsModel
import app.ui.binding2.HeaderBinding
import app.ui.extensions.hide
import app.ui.extensions.setVisible
import app.ui.extensions.show

class MoreOptionsAdapter(
    private val moreOptionsModelList: List<MoreOptionsModel>,
    private val listener: ViewActionListener
) : RecyclerView.Adapter<MoreOptionsAdapter.OptionViewHolder>() {
    
    inner class OptionViewHolder(private val binding: HeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Position comes from indexOf, which returns the first equal item, so an item equal to an
         * earlier one gets that earlier item's dividers.
         */
        fun bind(option: MoreOptionsModel) {
            binding.captionText.setText(option.moreOptionTitle)
            // Last item: swap the half divider for the full-width one
            if (this@MoreOptionsAdapter.moreOptionsModelList.indexOf(option) == this@MoreOptionsAdapter.moreOptionsModelList.size - 1) {
                hide(binding.bottomDividerHalf)
                show(binding.bottomDivider)
            } else {
                show(binding.bottomDividerHalf)
                hide(binding.bottomDivider)
            }
            // Only the first row shows a top divider, so in a one-item list that row has both the
            // top divider and the full bottom divider.
            setVisible(binding.topDivider, this@MoreOptionsAdapter.moreOptionsModelList.indexOf(option) == 0)
            // A tap reports the row view, the model and its type as a string.
            binding.actionBar.setOnClickListener {
                listener.onItemAction(
                    itemView,
                    option,
                    option.moreOptionType.toString()
                )
            }
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): OptionViewHolder {
        val from = LayoutInflater.from(parent.context)
        return OptionViewHolder(
            HeaderBinding.inflate(
                from,
                parent,
                false
            )
        )
    }
    
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(moreOptionsModelList[position])
    }
    
    override fun getItemCount(): Int {
        return moreOptionsModelList.size
    }
    
}
