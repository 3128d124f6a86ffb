/*
 * Sets the action bar title to the account's product name after the fragment's formatString.
 * Nothing happens when there is no support action bar, but the host must be AccountsActivity.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import com.meldenia.coopdashboard.accounts.AccountsActivity
import com.meldenia.cooprest.models.response.Account

class SetActionBarTitle(private val fragment: AccountDetailsTypeDateFragment, private val account: Account) {
    fun execute() {
        val activity = fragment.activity as AccountsActivity
        val actionBar = activity.supportActionBar

        actionBar?.let {
            val title = fragment.formatString(account.product.name)
            it.title = title
        }
    }
}
