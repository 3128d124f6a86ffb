/*
 * Supplies OptionViewHolder rows for a fixed list of ScreenState options. Each bind gets the whole
 * list and the listener, so the holder can style a row by its position.
 */
package app.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.state2.ScreenState
import app.ui.binding2.SwitchFormBinding
import options.OptionsListener

class OptionsAdapter constructor(
    private val optionsModelList: List<ScreenState>,
    private val listener: OptionsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = optionsModelList.size

    /**
     * The cast holds because onCreateViewHolder only ever builds OptionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(position, optionsModelList, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SwitchFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

}
