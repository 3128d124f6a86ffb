/*
 * Shows a mixed list of statement years, statements, paper statements and placeholder rows in a
 * RecyclerView. The placeholder rows for preferences, empty and loading are stored in the item
 * list as StatementsViewType constants themselves. getItemViewType maps each item to a
 * StatementsViewType ordinal, and onCreateViewHolder and onBindViewHolder switch on that ordinal.
 * setItems replaces the whole list and animates the change through DiffUtil, while addLoadingItem
 * and removeLoadingItem add or drop one loading row.
 */
package statements

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.cooprest.models.response.Statement
import com.meldenia.cooprest.models.response.StatementPaper
import com.meldenia.cooprest.models.response.StatementYear

class StatementsAdapter(
    private val context: Context,
    private val listener: StatementsListener,
    private val showPreferences: Boolean,
    private val preferencesEnabled: Boolean
) : RecyclerView.Adapter<StatementsViewHolder>() {

    private var items: MutableList<Any> = mutableListOf()

    /**
     * Items are matched per type by key: statements by page number, years by year and paper
     * statements by statement date. Placeholders compare by equality, so an enum constant matches
     * only itself.
     */
    class StatementsDiffCallback(private val oldItems: List<Any>, private val newItems: List<Any>) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return if (oldItem is Statement && newItem is Statement) {
                oldItem.pageNumber == newItem.pageNumber
            } else if (oldItem is StatementYear && newItem is StatementYear) {
                oldItem.year == newItem.year
            } else if (oldItem is StatementPaper && newItem is StatementPaper) {
                oldItem.statementDate == newItem.statementDate
            } else {
                oldItem == newItem
            }
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

    }

    fun addLoadingItem() {
        // Keeps at most one loading row, appended at the end of the list.
        if (items.indexOf(StatementsViewType.VIEW_TYPE_LOADING) == -1) {
            items.add(StatementsViewType.VIEW_TYPE_LOADING)
            // The new row is last, so with five items it is inserted at index 5.
            notifyItemInserted(items.indexOf(StatementsViewType.VIEW_TYPE_LOADING))
        }
    }

    /**
     * Returns the adapter's own list, so callers see later changes to it.
     */
    fun getItems(): List<Any> {
        return items
    }

    override fun onBindViewHolder(holder: StatementsViewHolder, position: Int) {
        val item: Any = items[position]
        val viewType = getItemViewType(position)
        when (viewType) {
            // A loading row matches no branch here and has nothing to bind.
            StatementsViewType.VIEW_TYPE_PREFERENCES.ordinal -> {
                (holder as StatementsViewHolder.Preferences).bind(context, listener)
            }
            StatementsViewType.VIEW_TYPE_EMPTY.ordinal -> {
                (holder as StatementsViewHolder.Empty).bind(context, showPreferences)
            }
            StatementsViewType.VIEW_TYPE_YEAR.ordinal -> {
                (holder as StatementsViewHolder.Year).bind(item as StatementYear)
            }
            StatementsViewType.VIEW_TYPE_STATEMENT.ordinal -> {
                (holder as StatementsViewHolder.Statement).bind(item as Statement)
            }
            StatementsViewType.VIEW_TYPE_STATEMENT_PAPER.ordinal -> {
                (holder as StatementsViewHolder.Paper).bind(context, item as StatementPaper)
            }
        }

        // A new listener replaces the old one on every bind of a recycled view, and on rows that
        // are not statements it does nothing.
        holder.itemView.setOnClickListener {
            if (item is Statement) {
                listener.onStatementClicked(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementsViewHolder {
        when (viewType) {
            StatementsViewType.VIEW_TYPE_PREFERENCES.ordinal -> {
                return StatementsViewHolder.Preferences.create(parent)
            }
            StatementsViewType.VIEW_TYPE_EMPTY.ordinal -> {
                return StatementsViewHolder.Empty.create(parent)
            }
            StatementsViewType.VIEW_TYPE_YEAR.ordinal -> {
                return StatementsViewHolder.Year.create(parent)
            }
            StatementsViewType.VIEW_TYPE_STATEMENT.ordinal -> {
                return StatementsViewHolder.Statement.create(parent)
            }
            StatementsViewType.VIEW_TYPE_STATEMENT_PAPER.ordinal -> {
                return StatementsViewHolder.Paper.create(parent)
            }
        }

        // The loading type and any other unmatched view type get a loading holder.
        return StatementsViewHolder.Loading.create(parent)
    }

    /**
     * The list is rebuilt without a loading row, so this call drops any row that addLoadingItem
     * added.
     */
    fun setItems(newItems: List<Any>) {
        val items = mutableListOf<Any>()
        // With both flags true and empty input, the list becomes a preferences row followed by an
        // empty row.
        if (showPreferences && preferencesEnabled) {
            items.add(StatementsViewType.VIEW_TYPE_PREFERENCES)
        }
        if (newItems.isEmpty()) {
            items.add(StatementsViewType.VIEW_TYPE_EMPTY)
        } else {
            items.addAll(newItems)
        }
        // The diff must be calculated against the old contents before they are overwritten, and
        // the local items shadows the field, hence this.items.
        val diffResult = DiffUtil.calculateDiff(StatementsDiffCallback(this.items, items))
        // The field is refilled in place rather than reassigned, so the list handed out by
        // getItems stays the live one.
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    fun removeLoadingItem() {
        val index = items.indexOf(StatementsViewType.VIEW_TYPE_LOADING)
        // Does nothing when no loading row is present.
        if (index > -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item: Any = items[position]
        return if (item is Statement) {
            StatementsViewType.VIEW_TYPE_STATEMENT.ordinal
        } else if (item is StatementPaper) {
            StatementsViewType.VIEW_TYPE_STATEMENT_PAPER.ordinal
        } else if (item is StatementYear) {
            StatementsViewType.VIEW_TYPE_YEAR.ordinal
        } else if (item is StatementsViewType) {
            // Placeholder rows are stored as their view type
            item.ordinal
        } else {
            // Any other item type falls back to the base adapter's default view type.
            super.getItemViewType(position)
        }
    }

}
