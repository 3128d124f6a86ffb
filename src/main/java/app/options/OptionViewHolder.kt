/*
 * Binds one ScreenState row of the options list to a switch layout. It sets the dividers by row
 * position and shows the option's text and checked state. When the switch changes, it writes the
 * new state back to the option before telling the listener.
 */
package app.options

import androidx.recyclerview.widget.RecyclerView
import app.resources2.AppColors
import app.state2.ScreenState
import app.ui.binding2.SwitchFormBinding
import app.ui.extensions.getViewContext
import app.ui.extensions.show
import options.OptionsListener

class OptionViewHolder(
    private val binding: SwitchFormBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, optionsModelList: List<ScreenState>, listener: OptionsListener) {
        // With a single row, position 0 is matched first, so that row gets the first-row dividers.
        when (position) {
            0 -> {
                binding.firstDivider.show()
                binding.thirdDivider.show()
                binding.firstDivider.setBackgroundColor(getViewContext().getColor(AppColors.dividerBackground))
            }

            optionsModelList.size - 1 -> {
                // the last row is left as laid out
            }

            else -> {
                binding.thirdDivider.show()
                binding.firstDivider.setBackgroundColor(getViewContext().getColor(AppColors.dividerBackground))
            }
        }

        val option: ScreenState = optionsModelList[position]
        binding.textView.text = option.value
        // Clearing the listener first stops the isChecked change on a recycled view from firing
        // the previous row's callback.
        binding.toggleSwitch.setOnCheckedChangeListener(null)
        binding.toggleSwitch.isChecked = option.enabled
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            option.enabled = isChecked
            listener.onItemClick(itemView, option)
        }
    }

}
