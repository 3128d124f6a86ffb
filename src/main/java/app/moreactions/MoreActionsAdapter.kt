/*
 * Feeds the main action list to MoreActionViewHolder rows, one per entry. Every row gets the same
 * extra actions, listener and optional dialog.
 */
package app.moreactions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MoreActionsAdapter(private val mainActionList: List<MoreAction>,
                         private val extraActionElements: List<MoreAction>,
                         private val onClickListener: MoreActionListener,
                         private val dialog: MoreActionsBottomSheet? = null) : RecyclerView.Adapter<MoreActionViewHolder>() {

    override fun onBindViewHolder(holder: MoreActionViewHolder, position: Int) {
        // Only the final index counts as last. With three actions, position 2 gets isLast true and
        // hides its divider; an empty list binds nothing.
        holder.bind(mainActionList[position], extraActionElements, position == mainActionList.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreActionViewHolder {
        return MoreActionViewHolder.create(parent, onClickListener, dialog)
    }

    override fun getItemCount(): Int = mainActionList.size

}
