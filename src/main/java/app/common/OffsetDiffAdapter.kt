package app.common

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * An abstract adapter for RecyclerViews that use the DiffUtil library
 * with data models of type `T` for the items displayed in the view list,
 * taking in account a particular number of items that are not taken into
 * account by the diff util submitList.
 *
 * The default `leadingCount` is set to 1.
 *
 * @param diffCallback
 *        The callback instructing how to compute differences between two lists.
 *
 * @param leadingCount
 *        By default set to `1`, it indicates the number of items the adapter
 *        shows at the top of the list, which are not set into
 *        the diff util submitList.
 *
 */
abstract class OffsetDiffAdapter<T, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val leadingCount: Int = 1
) :
    RecyclerView.Adapter<VH>() {

    /**
     * Lazy, so the differ is built on first use. Its callback shifts every update by leadingCount,
     * so the leading rows are never notified by diffs.
     */
    private val differ: AsyncListDiffer<T> by lazy {
        AsyncListDiffer(
            OffsetUpdateCallback(
                adapter = this,
                offset = leadingCount
            ),
            AsyncDifferConfig
                .Builder(diffCallback)
                .build()
        )
    }

    /**
     * The item present at `position` in the list.
     * Automatically excludes the leading items known by this adapter.
     */
    fun getItem(position: Int): T = differ.currentList[position - leadingCount]

    /**
     *  Initiates an async diff calculation.
     *
     *  @param list
     *   The list of items to diff and display after the leading items.
     */
    fun submitItems(list: List<T>) {
        // The diff runs off the main thread. currentList and getItemCount change only when the
        // result is dispatched, and resubmitting the same list instance is ignored.
        differ.submitList(list)
    }

    /**
     * The number of items known by this adapter, its diff util list size,
     * plus the known offset defined by the elements at the top of the list.
     */
    override fun getItemCount(): Int {
        // For example, five items with leadingCount 1 give six rows. An empty list still gives
        // leadingCount rows.
        return differ.currentList.size + leadingCount
    }

    /**
     * Update callback adding the defined offset
     * to every notify item* action sent to the wrapped adapter.
     */
    private class OffsetUpdateCallback(
        private val adapter: RecyclerView.Adapter<*>,
        private val offset: Int
    ) : ListUpdateCallback {

        /**
         * Maps a differ position to an adapter row: with offset 1, differ position 0 becomes row
         * 1.
         */
        private fun Int.toAdapterPosition() = this + offset

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position.toAdapterPosition(), count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(position.toAdapterPosition(), count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            // Both ends of a move are shifted by the same offset.
            adapter.notifyItemMoved(
                fromPosition.toAdapterPosition(),
                toPosition.toAdapterPosition()
            )
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position.toAdapterPosition(), count, payload)
        }
    }
}
