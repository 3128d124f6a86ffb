/*
 * Shows a masked subtitle of three starred groups followed by the last four digits of the
 * account's raw id. It also gives the subtitle view a spoken description from the view model.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import app.common.TextUtils2
import app.common.UiHelper
import app.ui.extensions.getSubtitleView
import com.meldenia.coopcomponents.base.CoopBaseActivity
import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.cooprest.models.response.Account

class SetMaskedAccountSubtitle(private val fragment: AccountDetailsTypeDateFragment, private val account: Account) {
    fun execute() {
        val activity = fragment.activity as AccountsActivity
        // Only the last four digits of the raw id reach the screen, and the separator is inserted
        // into those digits alone. The hard cast requires an AccountsActivity host.
        activity.setToolbarSubtitle("**** **** **** " + TextUtils2.insertSeparatorAfterDigits(UiHelper.lastFourDigits(account.identifier.rawIdValue.toString()), "\ufeff"))
        val baseActivity = (fragment.activity as? CoopBaseActivity)
        baseActivity?.toolbar?.let { toolbar ->
            toolbar.getSubtitleView()?.contentDescription = fragment.viewModel.maskedAccountDescription
        }
    }
}
