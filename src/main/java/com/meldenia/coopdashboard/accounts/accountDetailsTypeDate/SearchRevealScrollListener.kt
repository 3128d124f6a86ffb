/*
 * Paging scroll listener for the transactions list. On every scroll it records the vertical offset
 * in the shared scrollOffset used by the search reveal. It also asks the view model for the next
 * page when the end is near and search is hidden.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class SearchRevealScrollListener(private val scrollOffset: Ref.IntRef,
                                 private val layoutManager: LinearLayoutManager?,
                                 private var isLoading: Ref.BooleanRef,
                                 private val threshold: Int,
                                 private val fragment: AccountDetailsTypeDateFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Written on every scroll so that the reveal animation can offset from the current
        // position.
        scrollOffset.element = recyclerView.computeVerticalScrollOffset()
        val totalItemCount = layoutManager?.itemCount ?: 0
        val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
        // Loads only when no load is in flight, the last visible row is within threshold of the
        // end, search is gone and more pages exist. For example, with 20 items and threshold 5,
        // loading starts at row 15. isLoading is set first so later scroll events don't trigger it
        // again.
        if (!isLoading.element && totalItemCount <= lastVisibleItem + threshold
                && fragment.binding.searchView.visibility == View.GONE && fragment.viewModel.canLoadMore()) {
            isLoading.element = true

            fragment.adapter?.setSearchLoading(true)
            fragment.viewModel.loadNextPage()
        }
    }
}
