/*
 * Responds to a chosen date range by writing the range label into the filter chip and its spoken
 * description, then styling the chip as default or custom. It then re-filters the view model's
 * transactions with the current search text, replaces the shared displayed list in place, sets the
 * results summary, and hands the same filtered list to the adapter.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import java.time.LocalDate
import app.transfer.DateRangeCallback

internal class AccountDetailsTypeDateRangeCallback(
	private val fragment: AccountDetailsTypeDateFragment
) : DateRangeCallback {
	override fun onDateRangeSelected(startDate: LocalDate?, endDate: LocalDate?) {
		val dateLabel = fragment.viewModel.formatDateRange(startDate, endDate)

		fragment.binding.tvDateFilter.text = dateLabel.text
		// The spoken description wraps the same label text in the view model's format string, so
		// screen readers hear the label inside that phrase.
		fragment.binding.tvDateFilter.contentDescription = String.format(
			fragment.viewModel.getDateLabelFormat(),
			dateLabel.text
		)

		// A default range restores the filter's own label and look, while a custom range keeps the
		// label set above and takes the selected style.
		if (dateLabel.isDefault) {
			fragment.bindStartDateLabel()
		} else {
			fragment.applyStartDateStyle()
		}

		val searchQuery = fragment.binding.searchView.query.toString().trim()
		// The result is a pair: the filtered items first, then whether any matched.
		val filterResult = fragment.viewModel.filterTransactions(
			searchQuery,
			fragment.viewModel.transactions
		)
		val filteredItems = filterResult.first
		val hasResults = filterResult.second

		if (hasResults) {
			fragment.binding.tvSearchResults.text = fragment.formatBoldTags(
				fragment.requireContext(),
				fragment.viewModel.getTotalText(),
			)

			// The displayed list is cleared and refilled rather than replaced, so anything holding
			// this list sees the new contents.
			fragment.viewModel.getDisplayedItems().clear()
			fragment.viewModel.getDisplayedItems().addAll(filteredItems)
		} else {
			fragment.viewModel.getDisplayedItems().clear()
			fragment.binding.tvSearchResults.text = fragment.formatBoldTags(
				fragment.requireContext(),
				fragment.viewModel.getEmptyMessage(),
			)
		}

		fragment.refreshSearchClearVisibility()

		// Fetched and failed are always opposites, both taken from isEndReached, and the
		// carried-forward balance is passed as the total.
		fragment.adapter?.updateTransactions(
			transactionList = filteredItems,
			fetched = fragment.viewModel.isEndReached,
			failed = !fragment.viewModel.isEndReached,
			isNoTransaction = !hasResults,
			total = fragment.viewModel.carriedForwardBalance,
		)
	}
}
