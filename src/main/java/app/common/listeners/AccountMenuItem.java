/*
 * Account menu entries, each carrying a fixed display label that getLabel returns; NONE is
 * labelled "none".
 */
package app.common.listeners;

public enum AccountMenuItem {

    INFORMATION("Information"),
    STATEMENTS("Statements"),
    OVERDRAFT("Overdraft"),
    MOVING_HOUSE("Moving house"),

    REMORTGAGE("Switch your mortgage"),
    BORROW_MORE("Borrow more"),
    BALANCE_TRANSFER("Balance transfer"),
    ADDITIONAL_CARDHOLDER("Additional cardholder"),
    MAKE_A_PAYMENT("Make a payment"),
    CREDIT_LIMIT("Credit limit"),
    SEARCH_AND_FILTER("Search and filter"),
    NONE("none");

    private final java.lang.String label;

    /**
     * All constants in declaration order, built as a Kotlin EnumEntries list from values().
     */
    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());

    AccountMenuItem(java.lang.String label) {
        this.label = label;
    }

    public final java.lang.String getLabel() {
        return label;
    }

}
