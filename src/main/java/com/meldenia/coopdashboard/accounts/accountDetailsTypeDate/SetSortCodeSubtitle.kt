/*
 * Shows the sort code, formatted by the fragment, followed by the account number as the toolbar
 * subtitle. It also sets the subtitle view's spoken description.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import app.ui.extensions.getSubtitleView
import com.meldenia.coopcomponents.base.CoopBaseActivity
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.cooprest.models.response.Account

class SetSortCodeSubtitle(private val fragment: AccountDetailsTypeDateFragment, private val account: Account) {
    fun execute() {
        val activity = fragment.activity as AccountsActivity
        val prettySortCode = account.accountID?.sortCode?.let { fragment.formatAccountNumber(it) }
        // Two spaces separate the parts. A missing accountID, sort code or number is interpolated
        // as the text null, e.g. "null  null".
        activity.setToolbarSubtitle("$prettySortCode  ${account.accountID?.accountNumber}")
        val baseActivity = (fragment.activity as? CoopBaseActivity)
        baseActivity?.toolbar?.let { toolbar ->
            toolbar.getSubtitleView()?.contentDescription = fragment.viewModel.subtitleDescription
        }
    }
}
