package app.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Listener to detect whether you have scrolled to the bottom of a recycle view
 * Use addOnScrollListener() to attach this listener to the Recyclerview
 */

abstract class EndlessScrollListener : RecyclerView.OnScrollListener {

    /**
     * A load is triggered when the last visible position plus 3 reaches the item count. For
     * example, position 17 with 20 items triggers a load, because 17 + 3 >= 20.
     */
    private var visibleThreshold = 3
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * This starts as true, so the first scroll with items only records the count before any load
     * can be triggered.
     */
    private var loading = true
    private var startingPageIndex = 0
    private var layoutManager: RecyclerView.LayoutManager

    /**
     * This is the only constructor, so the layout manager is always a LinearLayoutManager or a
     * subclass of it, such as GridLayoutManager.
     */
    constructor(layoutManager: LinearLayoutManager) : super() {
        this.layoutManager = layoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only downward scrolls are checked. Upward scrolls and purely horizontal scrolls never
        // trigger a load.
        if (dy > 0) {
            val totalItemCount: Int = layoutManager.itemCount
            val layoutParam = layoutManager
            val lastVisibleItemPosition: Int = if (layoutParam is StaggeredGridLayoutManager) {
                val lastVisibleItemPositions = layoutParam.findLastCompletelyVisibleItemPositions(null)
                // get maximum element within the list
                findMaxPosition(lastVisibleItemPositions)
            } else if (layoutParam is GridLayoutManager) {
                layoutParam.findLastVisibleItemPosition()
            } else if (layoutParam is LinearLayoutManager) {
                layoutParam.findLastVisibleItemPosition()
            } else 0
            // If the total item count dropped below the previous one,
            // assume the list is invalidated and should be reset back to initial state
            if (totalItemCount < previousTotalItemCount) {
                currentPage = startingPageIndex
                previousTotalItemCount = totalItemCount
                // An emptied list sets loading again, so the next non-zero count is recorded
                // before another load is requested.
                if (totalItemCount == 0) {
                    loading = true
                }
            }
            // If it's still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the total item count.
            if (loading && totalItemCount > previousTotalItemCount) {
                loading = false
                previousTotalItemCount = totalItemCount
            }
            // If it isn't currently loading, we check to see if we have breached
            // the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we execute onLoadMore to fetch the data.
            if (!loading && lastVisibleItemPosition + visibleThreshold >= totalItemCount) {
                loading = true
                // Pages start from startingPageIndex (0), so the first onLoadMore call receives
                // page 1.
                currentPage++
                onLoadMore(currentPage, totalItemCount, recyclerView)
            }
        }
    }

    /**
     * Returns the largest entry, for example 7 for [4, 7, 5]. An empty array returns 0. The first
     * entry seeds max, so the result is correct even when every entry is negative.
     */
    fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        val sz = lastVisibleItemPositions.size
        var max: Int = 0
        var i = 0
        while (i < sz) {
            if (i == 0) {
                max = lastVisibleItemPositions[i]
            } else {
                val newMax: Int = lastVisibleItemPositions[i]
                if (newMax > max) {
                    max = newMax
                }
            }
            i++
        }
        return max
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)
}
