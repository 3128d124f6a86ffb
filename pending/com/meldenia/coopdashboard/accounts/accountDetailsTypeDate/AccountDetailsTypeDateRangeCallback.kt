package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import java.time.LocalDate
import app.transfer.DateRangeCallback

/**
 * Handles a chosen date range by updating the label and its spoken description. It then reruns the
 * current search over all transactions and pushes the result to the adapter.
 */
internal class AccountDetailsTypeDateRangeCallback(
	private val fragment: AccountDetailsTypeDateFragment
) : DateRangeCallback {
	override fun onDateRangeSelected(startDate: LocalDate, endDate: LocalDate) {
		val dateLabel = fragment.viewModel.formatDateRange(startDate, endDate)

		fragment.binding.dateRangeLabel.text = dateLabel.text
		// The format string needs a placeholder for the label text to be included in what screen
		// readers announce.
		fragment.binding.dateRangeLabel.contentDescription = String.format(
			fragment.viewModel.getDateLabelFormat(),
			dateLabel.text
		)

		// A default range only restyles the start date, while a custom range refreshes its label.
		if (dateLabel.isDefault) {
			fragment.refreshStartDateStyle()
		} else {
			fragment.refreshStartDateLabel()
		}

		val searchQuery = fragment.binding.searchView.query.toString().trim()
		val filterResult = fragment.viewModel.filterTransactions(
			searchQuery,
			fragment.viewModel.transactions
		)
		val filteredItems = filterResult.first
		val hasResults = filterResult.second

		if (hasResults) {
			fragment.binding.resultsSummary.text = fragment.formatBoldTagsWithDefaults(
				fragment.requireContext(),
				fragment.viewModel.getTotalText(),
			)

			fragment.viewModel.getDisplayedItems().addAll(filteredItems)
		} else {
			// With no matches, the displayed items are emptied before the empty message is shown.
			fragment.viewModel.getDisplayedItems().clear()
			fragment.binding.resultsSummary.text = fragment.formatBoldTagsWithDefaults(
				fragment.requireContext(),
				fragment.viewModel.getEmptyMessage(),
			)
		}

		fragment.refreshSearchClearVisibility()

		fragment.adapter?.updateTransactions(
			transactions = filteredItems,
			endReached = fragment.viewModel.isEndReached,
			showLoading = !fragment.viewModel.isEndReached,
			hasMore = !hasResults,
			carriedForwardBalance = fragment.viewModel.carriedForwardBalance,
		)
	}
}
