/*
 * Enumerates product features as plain constants with no attached data, so identity and ordinal
 * are all each one carries.
 */
package account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductFeature {
    PLANNED_PAYMENTS,
    CHANGE_OVERDRAFT_LIMIT,
    ORDER_REPLACEMENT_CARD,
    STATEMENTS,
    TRANSACTIONS,
    RECENT_TRANSACTIONS,
    ADD_ACCOUNT_HOLDER,
    CHANGE_CREDIT_CARD_LIMIT,
    BALANCE_TRANSFER,
    ADDITIONAL_CARD_HOLDER,
    PAPER_OR_PAPERLESS,
    FEATURES_AND_BENEFITS,
    LOST_STOLEN,
    CAN_UPGRADE_PACKAGED_ACCOUNTS,
    CAN_DOWNGRADE_PACKAGED_ACCOUNTS,
    DISPUTE_TRANSACTION,
    VIEW_INTEREST_RATE,
    RECIPIENT,
    PAY_CREDIT_CARD,
    MOVING_HOUSE,
    REMORTGAGE,
    BORROW_MORE,
    CARD_MANAGEMENT,
    SEARCH_AND_FILTER_TRANSACTION,
    OVERPAYMENT_CALCULATOR,
    CURRENT_ACCOUNT_SWITCH,
    VIEW_AND_DELETE_PAYEES;

    /**
     * Built once from values() through Kotlin's enumEntries, listing the constants in the order
     * declared above.
     */
    private static final EnumEntries<ProductFeature> LOOKUP = EnumEntriesKt.enumEntries(values());
}
