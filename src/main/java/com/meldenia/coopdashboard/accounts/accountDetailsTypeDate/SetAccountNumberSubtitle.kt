/*
 * Shows the account number, with a separator inserted after its digits, as the toolbar subtitle.
 * It also gives the subtitle view a spoken description from the view model.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import app.common.TextUtils2
import app.ui.extensions.getSubtitleView
import com.meldenia.coopcomponents.base.CoopBaseActivity
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.cooprest.models.response.Account

class SetAccountNumberSubtitle(private val fragment: AccountDetailsTypeDateFragment, private val account: Account) {
    fun execute() {
        // Hard cast, so the fragment must be hosted by AccountsActivity. The later safe cast only
        // guards the toolbar lookup.
        val activity = fragment.activity as AccountsActivity
        val prettyAccountNumber = account.identifier.accountNumber
            ?.let { TextUtils2.insertSeparatorAfterDigits(it, "\ufeff") }
        activity.setToolbarSubtitle(prettyAccountNumber)
        val baseActivity = (fragment.activity as? CoopBaseActivity)
        baseActivity?.toolbar?.let { toolbar ->
            toolbar.getSubtitleView()?.contentDescription = fragment.viewModel.accountNumberDescription
        }
    }
}
