/*
 * Holds the accounts screen's texts, which are fetched by key from the resource provider once at
 * construction, plus an account response whose recent transactions feed joinedProductNames.
 */
package com.meldenia.coopdashboard.accounts

import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.FeatureToggleUseCase
import com.meldenia.cooprest.models.response.AccountResModel
import app.common.ResourceProvider

class AccountsViewModel internal constructor(
    resourceWrapper: ResourceProvider,
    featureToggleUseCase: FeatureToggleUseCase
) : ConsentRedirectionViewModel() {

    /**
     * These vals are fixed when the instance is built, so a new instance is needed to pick up
     * different strings.
     */
    val toolbarTitle = resourceWrapper.getString("i18n.common.dashboard.page.accounts.title")
    val fscsLeaveAppText = resourceWrapper.getString("i18n.common.dashboard.fscs_leave_app_dialog.text")
    val cancelText = resourceWrapper.getString("i18n.common.cancel")
    val continueText = resourceWrapper.getString("i18n.common.continue")
    val fscsUrl = resourceWrapper.getString("i18n.common.dashboard.fscs_url")
    val fscsProtected = resourceWrapper.getString("i18n.common.fscs_protected")
    val fscsProtectedAccessibility = resourceWrapper.getString("i18n.common.fscs_protected_accessibility")
    /**
     * Replaced by callers. joinedProductNames reads it at call time and returns null when the
     * recent transactions are null or empty. For example, "Current Account" and "Savings" join
     * with ", " to "Current Account, Savings", which becomes "CurrentAccount,Savings".
     */
    var accountModel = AccountResModel()

    // Product names of the recent transactions' accounts, joined and with all spaces removed
    fun joinedProductNames() =
        accountModel.customerAccountRecentTransactions?.takeIf { it.isNotEmpty() }
            ?.joinToString { it.account.product.name }
            ?.replace(" ", "")
}
