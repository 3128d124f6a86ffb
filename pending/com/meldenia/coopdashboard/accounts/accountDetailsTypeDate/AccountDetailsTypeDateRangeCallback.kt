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
		val dateLabel = fragment.getViewModel().formatDateRange(startDate, endDate)

		fragment.binding.dateRangeLabel.text = dateLabel.text
		// The format string needs a placeholder for the label text to be included in what screen
		// readers announce.
		fragment.binding.dateRangeLabel.contentDescription = String.format(
			fragment.getViewModel().getDateLabelFormat(),
			dateLabel.text
		)

		// A default range only restyles the start date, while a custom range refreshes its label.
		if (dateLabel.isDefault) {
			fragment.refreshStartDateStyle()
		} else {
			fragment.refreshStartDateLabel()
		}

		val searchQuery = fragment.binding.searchView.query.toString().trim()
		val filterResult = fragment.getViewModel().filterTransactions(
			searchQuery,
			fragment.getViewModel().transactions
		)
		val filteredItems = filterResult.first
		val hasResults = filterResult.second

		if (hasResults) {
			fragment.binding.resultsSummary.text = fragment.formatBoldTagsWithDefaults(
				fragment.requireContext(),
				fragment.getViewModel().getTotalText(),
			)

			fragment.getViewModel().getDisplayedItems().addAll(filteredItems)
		} else {
			// With no matches, the displayed items are emptied before the empty message is shown.
			fragment.getViewModel().getDisplayedItems().clear()
			fragment.binding.resultsSummary.text = fragment.formatBoldTagsWithDefaults(
				fragment.requireContext(),
				fragment.getViewModel().getEmptyMessage(),
			)
		}

		fragment.refreshSearchClearVisibility()

		fragment.getAdapter()?.updateTransactions(
			transactions = filteredItems,
			endReached = fragment.getViewModel().isEndReached,
			showLoading = !fragment.getViewModel().isEndReached,
			hasMore = !hasResults,
			carriedForwardBalance = fragment.getViewModel().carriedForwardBalance,
		)
	}
}
