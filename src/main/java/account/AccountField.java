/*
 * Defines a fixed set of account detail fields. Each field is paired with a string label and an
 * integer position. The positions run 0 to 39 in declaration order, so each index currently equals
 * the constant's ordinal. Adding or reordering constants without renumbering breaks that match for
 * anything that relies on getIndex. Labels are spelled independently of the constant names, so
 * neither can be derived from the other.
 */
package account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountField {
    ACCOUNT_NAME("accountName", 0),
    SORT_CODE("sortCode", 1),
    ACCOUNT_NUMBER("accountNumber", 2),
    AVAILABLE_BALANCE("availableBalance", 3),
    CURRENT_BALANCE("currentBalance", 4),
    OVERDRAFT_LIMIT("overdraftLimit", 5),
    CREDIT_LIMIT("creditLimit", 6),
    LAST_STATEMENT_DATE("lastStatementDate", 7),
    /**
     * Labels follow no single casing rule: IBAN and BIC start lower-case here, while PAN below
     * keeps its capitals, so keep each label exactly as written.
     */
    IBAN("iBAN", 8),
    BIC("bIC", 9),
    MORTGAGE_ACCOUNT_NUMBER("mortgageAccountNumber", 10),
    PAN("PAN", 11),
    FULL_REPAYMENT_AMOUNT("fullRepaymentAmount", 12),
    MIN_REPAYMENT_AMOUNT("minRepaymentAmount", 13),
    PAYMENT_DUE_DATE("paymentDueDate", 14),
    AVAILABLE_TO_SPEND("availableToSpend", 15),
    ORIGINAL_LOAN_AMOUNT("originalLoanAmount", 16),
    ORIGINAL_MORTGAGE_AMOUNT("originalMortgageAmount", 17),
    CURRENT_ACCOUNT_WARNINGS("currentAccountWarnings", 18),
    CREDIT_CARD_WARNINGS("creditCardWarnings", 19),
    /**
     * This label contains "Of" where the constant name does not, and
     * CURRENT_ACC_AVAILABLE_BALANCE_DEFINITION below expands its abbreviation in the label.
     */
    PRE_NOTIFICATION_CHARGES("preNotificationOfCharges", 20),
    PENDING_TRANSACTIONS("pendingTransactions", 21),
    STANDARD_CURRENT_BALANCE_DEFINITION("standardCurrentBalanceDefinition", 22),
    CURRENT_ACC_AVAILABLE_BALANCE_DEFINITION("currentAccountAvailableBalanceDefinition", 23),
    SAVING_AVAILABLE_BALANCE_DEFINITION("savingAvailableBalanceDefinition", 24),
    PENDING_TRANSACTION_DEFINITION("pendingTransactionDefinition", 25),
    STANDARD_CREDIT_INTEREST_DEFINITION("standardCreditInterestDefinition", 26),
    ISA_CREDIT_INTEREST_RATE_DEFINITION("ISACreditInterestRateDefinition", 27),
    CREDIT_INTEREST_TABLE("creditInterestTable", 28),
    LOAN_IMPORTANT_INFORMATION("loanImportantInformation", 29),
    LOAN_CURRENT_BALANCE_DEFINITION("loanCurrentBalanceDefinition", 30),
    MORTGAGE_HUB("mortgageHub", 31),
    MORTGAGE_CURRENT_BALANCE_DEFINITION("mortgageCurrentBalanceDefinition", 32),
    ORIGINAL_MORTGAGE_AMOUNT_DEFINITION("originalMortgageAmountDefinition", 33),
    CREDIT_CARD_PAYMENT_DETAILS("creditCardPaymentDetails", 34),
    LOST_STOLEN_CARD("lostStolenCard", 35),
    CREDIT_CARD_CURRENT_BALANCE_DEFINITION("creditCardCurrentBalanceDefinition", 36),
    CREDIT_CARD_AVAILABLE_SPEND_DEFINITION("creditCardAvailableSpendDefinition", 37),
    CREDIT_CARD_CREDIT_LIMIT_DEFINITION("creditCardCreditLimitDefinition", 38),
    FIXED_RATE_CREDIT_INTEREST_RATE_DEFINITION("fixedRateCreditInterestRateDefinition", 39);

    /**
     * Kotlin's enumEntries wraps a values() array, giving every constant in declaration order.
     */
    private static final EnumEntries<AccountField> LOOKUP = EnumEntriesKt.enumEntries(values());
    private final String label;
    /**
     * Passed in explicitly rather than taken from ordinal(), so it stays correct only while the
     * literal numbers above are kept in step.
     */
    private final int index;

    AccountField(String label, int index) {
        this.label = label;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
