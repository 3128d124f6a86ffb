/*
 * Lists the actions offered in an account's more menu. Each entry pairs a localisation key and an
 * icon with the product feature that gates it, and MoreActionViewHolder turns the key into text
 * and the icon into a drawable.
 */
package app.moreactions

import account.ProductFeature
import app.resources2.AccountReviewConstants

/**
 * When a row is bound, titleKey is looked up with getLocalizedText. iconRes is passed through
 * UiHelper.getThemeResourceId with the row's context before it is loaded as a drawable.
 */
enum class MoreAction(val titleKey: String, val iconRes: Int, val action: ProductFeature? = null) {
    /**
     * Account information and More are the two entries built without a product feature, so both
     * take the null default.
     */
    ACCOUNT_INFORMATION("i18n.common.account_information.account_information_title", AccountReviewConstants.accountInformationIcon),
    STATEMENTS("i18n.common.statements.statement_list.navigation_title", AccountReviewConstants.statementsIcon, ProductFeature.STATEMENTS),
    MOVING_HOUSE("i18n.common.dashboard.account_view.moving_house", AccountReviewConstants.movingHouseIcon, ProductFeature.MOVING_HOUSE),
    REMORTGAGE("i18n.common.dashboard.account_view.remortgage", AccountReviewConstants.remortgageIcon, ProductFeature.REMORTGAGE),
    BORROW_MORE("i18n.common.dashboard.account_view.borrow_more", AccountReviewConstants.borrowMoreIcon, ProductFeature.BORROW_MORE),
    OVERDRAFT("i18n.common.dashboard.account_view.overdraft", AccountReviewConstants.overdraftIcon, ProductFeature.CHANGE_OVERDRAFT_LIMIT),
    MAKE_PAYMENT("i18n.common.dashboard.account_view.make_a_payment", AccountReviewConstants.makePaymentIcon, ProductFeature.PAY_CREDIT_CARD),
    CHANGE_CREDIT_LIMIT("i18n.common.dashboard.accounts.credit_card_account.credit_limit.text", AccountReviewConstants.changeCreditLimitIcon, ProductFeature.CHANGE_CREDIT_CARD_LIMIT),
    BALANCE_TRANSFER("i18n.common.dashboard.account_view.balance_transfer", AccountReviewConstants.balanceTransferIcon, ProductFeature.BALANCE_TRANSFER),
    ADDITIONAL_CARDHOLDER("i18n.common.additional_cardholder", AccountReviewConstants.additionalCardholderIcon, ProductFeature.ADDITIONAL_CARD_HOLDER),
    CURRENT_ACCOUNT_SWITCH("i18n.common.dashboard.account_view.switch", AccountReviewConstants.currentAccountSwitchIcon, ProductFeature.CURRENT_ACCOUNT_SWITCH),
    OVERPAYMENT_CALCULATOR("i18n.common.dashboard.account_view.overpayment_calculator", AccountReviewConstants.overpaymentCalculatorIcon, ProductFeature.OVERPAYMENT_CALCULATOR),
    VIEW_AND_DELETE_PAYEES("i18n.common.dashboard.more_navigation.view_and_delete_payees.text", AccountReviewConstants.viewAndDeletePayeesIcon, ProductFeature.VIEW_AND_DELETE_PAYEES),
    /**
     * This is the same key that MoreActionsBottomSheet localises and shows in its emptyView.
     */
    MORE("i18n.common.dashboard.nav_component.more.navbar.title", AccountReviewConstants.moreIcon);

    /** The product feature that offers this action; null for actions every account has. */
    val feature: ProductFeature? get() = action
}
