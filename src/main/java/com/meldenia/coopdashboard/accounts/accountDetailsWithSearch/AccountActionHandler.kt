/*
 * Sends each option picked from an account's action menu to its destination. Depending on the
 * option, that is an in-app screen through the NavController, a web view whose title and address
 * come from localized text keys, a statements activity started by class name, or a bottom sheet
 * with more actions. onAction is the only entry point. The MORE case opens a
 * MoreActionsBottomSheet with this same handler as its listener, so a pick made in the sheet comes
 * back through onAction. pageName is passed on for analytics, and balanceDetails is used only by
 * the account information screen.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsWithSearch

import android.content.Context
import android.content.Intent
import app.common.AnalyticsUriBuilder
import app.common.SessionLogoutHelper
import app.moreactions.MoreAction
import app.moreactions.MoreActionsBottomSheet
import app.moreactions.MoreActionListener
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import androidx.navigation.NavController
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel
import decimal.getLocalizedText
import decimal.isLanguageSet
import presets.TextStylePresets

/**
 * Handles account actions by navigating, opening web pages or showing statements.
 */
class AccountActionHandler(
    private val context: Context,
    private val navController: NavController,
    private val pageName: AnalyticsPageName?,
    private val balanceDetails: AccountBalanceDetailsResponseModel?
) : MoreActionListener {

    private companion object {}

    /**
     * extraActionElements is read only by the MORE branch; every other branch ignores it.
     */
    override fun onAction(action: MoreAction, extraActionElements: List<MoreAction>) {
        when (action) {
            MoreAction.ACCOUNT_INFORMATION -> showAccountInformation()
            MoreAction.STATEMENTS -> openStatements()
            MoreAction.OVERDRAFT -> openOverdraft()
            MoreAction.MOVING_HOUSE -> openMovingHouse()
            MoreAction.REMORTGAGE -> openRemortgage()
            MoreAction.BORROW_MORE -> openBorrowMore()
            MoreAction.ADDITIONAL_CARDHOLDER -> openAdditionalCardholder()
            MoreAction.CHANGE_CREDIT_LIMIT -> openCreditLimit()
            MoreAction.BALANCE_TRANSFER -> openBalanceTransfer()
            MoreAction.MAKE_PAYMENT -> makePayment()
            MoreAction.CURRENT_ACCOUNT_SWITCH -> openCurrentAccountSwitch()
            MoreAction.OVERPAYMENT_CALCULATOR -> openOverpaymentCalculator()
            MoreAction.VIEW_AND_DELETE_PAYEES -> openViewAndDeletePayees()
            MoreAction.MORE -> showMoreActions(extraActionElements)
        }
    }

    private fun showAccountInformation() {
        // balanceDetails and pageName are nullable and are passed to the generated directions as
        // they are.
        val action = AccountFragmentDirections.actionToAccountInformation(balanceDetails, pageName)
        navController.navigate(action)
    }

    private fun openStatements() {
        // Statements open only while the shared PaymentsRestrictionState flag is false. The flag
        // is set to true before the activity starts, so a repeated tap while it is set does
        // nothing. This class never sets it back to false.
        if (!PaymentsRestrictionState.isVisible) {
            PaymentsRestrictionState.isVisible = true
            val intent = Intent().apply {
                putExtra("previousPageName", pageName)
                // The activity is named by a class-name string rather than a class reference. If
                // no activity of that name is installed, startActivity throws
                // ActivityNotFoundException.
                setClassName(context, "com.meldenia.statements.StatementsActivity")
            }
            context.startActivity(intent)
        }
    }

    /**
     * Each web-view action works the same way: a title key and a URL key are both resolved through
     * getLocalizedText at tap time, then handed to AccountDetailsUtils.openWebView.
     */
    private fun openOverdraft() {
        AccountDetailsUtils.openWebView(
            context,
            getLocalizedText(context, "i18n.common.dashboard.account_view.overdraft"),
            getLocalizedText(context, "i18n.common.web_view_url.overdrafts")
        )
    }

    private fun openMovingHouse() {
        AccountDetailsUtils.openWebView(
            context,
            getLocalizedText(context, "i18n.common.dashboard.account_view.moving_house"),
            getLocalizedText(context, "i18n.common.web_view_url.moving_home")
        )
    }

    private fun openRemortgage() {
        AccountDetailsUtils.openWebView(
            context,
            getLocalizedText(context, "i18n.common.dashboard.account_view.remortgage"),
            getLocalizedText(context, "i18n.common.web_view_url.remortgage")
        )
    }

    private fun openBorrowMore() {
        AccountDetailsUtils.openWebView(
            context,
            getLocalizedText(context, "i18n.common.dashboard.account_view.borrow_more"),
            getLocalizedText(context, "i18n.common.web_view_url.borrow_more")
        )
    }

    private fun openAdditionalCardholder() {
        AccountDetailsUtils.openWebView(
            context,
            getLocalizedText(context, "i18n.common.additional_cardholder"),
            getLocalizedText(context, "i18n.common.web_view_url.additional_card_holder")
        )
    }

    private fun openCreditLimit() {
        AccountDetailsUtils.openWebView(
            context,
            getLocalizedText(context, "i18n.common.dashboard.accounts.credit_card_account.credit_limit.text"),
            getLocalizedText(context, "i18n.common.web_view_url.credit_limit")
        )
    }

    private fun openBalanceTransfer() {
        AccountDetailsUtils.openWebView(
            context,
            getLocalizedText(context, "i18n.common.dashboard.account_view.balance_transfer"),
            getLocalizedText(context, "i18n.common.web_view_url.balance_transfer")
        )
    }

    private fun makePayment() {
        // The payment route is built from the current page name, and the navigation options are
        // whatever TextStylePresets.buildDefault returns.
        val paymentUri = AnalyticsUriBuilder.paymentUri(pageName)
        navController.navigate(paymentUri, TextStylePresets.buildDefault())
    }

    private fun openCurrentAccountSwitch() {
        // With a language set, the switch page opens in the in-app web view with a title.
        // Otherwise SessionLogoutHelper.logoutAndOpen receives the same switch URL and no title.
        if (isLanguageSet(context)) {
            AccountDetailsUtils.openWebView(
                context,
                getLocalizedText(context, "i18n.common.dashboard.account_view.switch"),
                getLocalizedText(context, "i18n.common.web_view_url.switch")
            )
        } else {
            SessionLogoutHelper.logoutAndOpen(context, getLocalizedText(context, "i18n.common.web_view_url.switch"))
        }
    }

    private fun openOverpaymentCalculator() {
        AccountDetailsUtils.openWebView(
            context,
            getLocalizedText(context, "i18n.common.dashboard.account_view.overpayment_calculator"),
            getLocalizedText(context, "i18n.common.web_view_url.overpayment_calculator")
        )
    }

    private fun openViewAndDeletePayees() {
        // Unlike account information, this destination takes no arguments.
        val action = AccountFragmentDirections.actionToViewAndDeletePayeeGraph()
        navController.navigate(action)
    }

    private fun showMoreActions(actions: List<MoreAction>) {
        // A new sheet is built on every MORE tap, with this handler as its listener, so a choice
        // made there runs through onAction again.
        MoreActionsBottomSheet(actions, this, context).show()
    }
}
