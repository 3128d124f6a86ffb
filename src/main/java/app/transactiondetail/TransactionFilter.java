/*
 * Thirteen transaction filter options, each pairing an English display label with a text key under
 * i18n.common.snf.
 */
package app.transactiondetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionFilter {
    ALL("All", "i18n.common.snf.all.text"),
    PAYMENTS_OUT("Payments out", "i18n.common.snf.payments_out.text"),
    PAYMENTS_IN("Payments in", "i18n.common.snf.payments_in.text"),
    CREDIT("Credit", "i18n.common.snf.credit.text"),
    TRANSFER("Transfer", "i18n.common.snf.transfer.text"),
    /**
     * Labels and keys do not always match: DD pairs with a direct_debit key, ATM with
     * cash_withdrawal and BP_SO with bill_payment_standing_order.
     */
    DD("DD", "i18n.common.snf.direct_debit.text"),
    PURCHASE("Purchase", "i18n.common.snf.purchase.text"),
    ATM("ATM", "i18n.common.snf.cash_withdrawal.text"),
    INTEREST("Interest", "i18n.common.snf.interest.text"),
    BP_SO("Bp/so", "i18n.common.snf.bill_payment_standing_order.text"),
    CHEQUE("Cheque", "i18n.common.snf.cheque.text"),
    PENDING("Pending", "i18n.common.snf.pending.text"),
    OTHER("Other", "i18n.common.snf.other.text");
    /**
     * Built once from values() at class initialisation, so getEntries returns the same list on
     * every call, in declaration order from ALL to OTHER.
     */
    private static final EnumEntries<TransactionFilter> entries = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final String textKey;

    public static EnumEntries<TransactionFilter> getEntries() {
        return entries;
    }

    TransactionFilter(String label, String textKey) {
        this.label = label;
        this.textKey = textKey;
    }

    public final String getTextKey() {
        return this.textKey;
    }

    public final String getLabel() {
        return this.label;
    }

}
