/*
 * Runs after a search or page load finishes: it clears the first-search flag, stops the adapter's
 * search spinner, reloads transactions and moves accessibility focus to the summary or the list.
 * If a search is active, matches from the full transaction list replace the shared displayed list
 * and summary. Otherwise the unfiltered transactions go to the adapter. In both branches a Retry
 * item in the selection only shows the next-page loader.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.ui.extensions.isVisible
import app.transactions.model.TransactionListItem
import kotlin.jvm.internal.Ref

internal fun AccountDetailsTypeDateFragment.updateSearchResults(
    isInitialSearch: Ref.BooleanRef,
    selectedItems: List<TransactionListItem>,
) {
    // The flag is held in a Ref so the caller's own variable reads false afterwards.
    isInitialSearch.element = false

    adapter?.setSearchLoading(false)

    val viewModel = this.viewModel
    viewModel.loadTransactions()

    // Move accessibility focus to the results summary when it is shown, otherwise to the fallback view
    if (binding.tvSearchResults.visibility == View.VISIBLE) {
        binding.tvSearchResults.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    } else {
        binding.rvAccountDetails.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    if (viewModel.isSearchActive()) {
        // A Retry entry takes precedence over filtering; the adapter just shows the next-page
        // loader.
        if (selectedItems.contains(TransactionListItem.Retry)) {
            adapter?.setNextPageLoading(true)
        } else {
            val searchQuery = binding.searchView.query.toString().trim()
            val filterResult = viewModel.filterTransactions(searchQuery, selectedItems)
            val hasResults = filterResult.second

            // With no new matches, the summary depends on the displayed list: if it is already
            // empty, the empty message is shown, otherwise the existing total.
            if (!hasResults) {
                if (viewModel.getDisplayedItems().isEmpty()) {
                    binding.tvSearchResults.text =
                        formatBoldTags(
                            requireContext(),
                            viewModel.getEmptyMessage(),
                        )
                } else {
                    binding.tvSearchResults.text =
                        formatBoldTags(
                            requireContext(),
                            viewModel.getTotalText(),
                        )
                }

                adapter?.setFooterState(true, viewModel.isEndReached)
            } else {
                binding.tvSearchResults.visibility = View.VISIBLE
                binding.tvSearchResults.text =
                    formatBoldTags(
                        requireContext(),
                        viewModel.getTotalText(),
                    )

                // This re-filters all of viewModel.transactions, not selectedItems, so the
                // displayed list covers every loaded transaction that matches.
                val filteredItems = viewModel.filterTransactions(
                    binding.searchView.query.toString().trim(),
                    viewModel.transactions,
                )
                val filteredDisplayedItems = filteredItems.first
                viewModel.getDisplayedItems().clear()
                viewModel.getDisplayedItems().addAll(filteredDisplayedItems)

                adapter?.updateTransactions(
                    filteredDisplayedItems,
                    viewModel.isEndReached,
                    !viewModel.isEndReached,
                    total = viewModel.carriedForwardBalance,
                )
            }
        }
    } else {
        if (selectedItems.contains(TransactionListItem.Retry)) {
            adapter?.setNextPageLoading(true)
        } else {
            // The loading footer shows only while no Divider is in the selection and the end is
            // not reached.
            val showLoadingFooter =
                !selectedItems.contains(TransactionListItem.Divider) && !viewModel.isEndReached
            val isCollapsed = binding.searchView.isVisible() || searchVisibility == View.VISIBLE
            // The real end-of-list state is passed only while the search view is visible or
            // searchVisibility is VISIBLE; otherwise false is passed.
            val isEndReached = if (isCollapsed) viewModel.isEndReached else false
            // Under the same visibility test the balance is refreshed and passed; otherwise the
            // total is null.
            val balance =
                if (binding.searchView.isVisible() || searchVisibility == View.VISIBLE) {
                    viewModel.refreshBalance()
                    viewModel.refreshedBalance
                } else {
                    null
                }

            adapter?.updateTransactions(
                viewModel.transactions,
                isEndReached,
                showLoadingFooter,
                total = balance,
            )
        }
    }
}
