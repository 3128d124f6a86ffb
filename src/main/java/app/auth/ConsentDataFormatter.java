/*
 * Wraps one AuthConstants value fixed at construction and turns it into amount, beneficiary and
 * date values by branching on the two payment data classes. It implements the date, translation
 * and currency interfaces itself. Each overridden method forwards to that interface's DefaultImpls
 * helper with this as the receiver, so the getters' amount formatting runs through the same
 * helpers. The only state is source, which never changes after the constructor.
 */
package app.auth;

import java.math.BigDecimal;
import java.time.OffsetDateTime;

import app.format.CurrencyFormatter;
import app.format.DateFormatter2;
import app.format.Translator;

/**
 * Builds display values from consent data. Each getter checks for PISPDomesticPaymentData or
 * PISPDomesticScheduledPaymentData and returns null for any other source. The interface methods all hand off
 * to the shared helpers, passing this.
 */
public final class ConsentDataFormatter implements DateFormatter2, Translator, CurrencyFormatter {
    /**
     * Final and set once; a null source fails every instanceof check, so all four getters then
     * return null.
     */
    private final AuthConstants source;

    /**
     * Both overloads forward unchanged to CurrencyFormatter's helper; each getter below reaches
     * whichever overload matches the type getAmount returns.
     */
    @Override
    public String toCurrencyFormat(String amount, boolean keepSymbol, boolean roundToWholeUnits) {
        return CurrencyFormatter.DefaultImpls.toCurrencyFormat(this, amount, keepSymbol, roundToWholeUnits);
    }

    @Override
    public String toCurrencyFormat(BigDecimal amount, boolean keepSymbol, boolean roundToWholeUnits) {
        return CurrencyFormatter.DefaultImpls.toCurrencyFormat(this, amount, keepSymbol, roundToWholeUnits);
    }

    public ConsentDataFormatter(AuthConstants source) {
        this.source = source;
    }

    /**
     * Formats the payment amount with both flags false; immediate and scheduled payments are
     * handled alike, and EmptyConsentData or any other source gives null.
     */
    public final String getFormattedAmount() {
        AuthConstants authConstants = this.source;
        if (authConstants instanceof PISPDomesticPaymentData) {
            return toCurrencyFormat(((PISPDomesticPaymentData) authConstants).getAmount(), false, false);
        }
        if (authConstants instanceof PISPDomesticScheduledPaymentData) {
            return toCurrencyFormat(((PISPDomesticScheduledPaymentData) authConstants).getAmount(), false, false);
        }
        return null;
    }

    /**
     * Returns the beneficiary name of either payment type as the reference value; no other field
     * is consulted.
     */
    public final String getReference() {
        AuthConstants authConstants = this.source;
        if (authConstants instanceof PISPDomesticPaymentData) {
            return ((PISPDomesticPaymentData) authConstants).getBeneficiaryName();
        }
        if (authConstants instanceof PISPDomesticScheduledPaymentData) {
            return ((PISPDomesticScheduledPaymentData) authConstants).getBeneficiaryName();
        }
        return null;
    }

    /**
     * Same branches as getFormattedAmount, differing only in passing true as keepSymbol, so the
     * two results can differ only in what that flag changes.
     */
    public final String getDisplayAmount() {
        AuthConstants authConstants = this.source;
        if (authConstants instanceof PISPDomesticPaymentData) {
            return toCurrencyFormat(((PISPDomesticPaymentData) authConstants).getAmount(), true, false);
        }
        if (authConstants instanceof PISPDomesticScheduledPaymentData) {
            return toCurrencyFormat(((PISPDomesticScheduledPaymentData) authConstants).getAmount(), true, false);
        }
        return null;
    }

    /**
     * Only scheduled payments carry a payment date, so a PISPDomesticPaymentData source returns
     * null here even though the amount getters handle it.
     */
    public final OffsetDateTime getDate() {
        AuthConstants authConstants = this.source;
        if (authConstants instanceof PISPDomesticScheduledPaymentData) {
            return ((PISPDomesticScheduledPaymentData) authConstants).getPaymentDate();
        }
        return null;
    }

    /**
     * This and the remaining date methods add no logic: the parsing, comparison and formatting
     * rules all live in DateFormatter2's helpers.
     */
    @Override
    public OffsetDateTime fromObieConsentServerDataStringToDate(String dateTime) {
        return DateFormatter2.DefaultImpls.fromObieConsentServerDataStringToDate(this, dateTime);
    }

    @Override
    public OffsetDateTime fromServerDataStringToDate(String dateTime) {
        return DateFormatter2.DefaultImpls.fromServerDataStringToDate(this, dateTime);
    }

    @Override
    public String getDaySuffix(int n) {
        return DateFormatter2.DefaultImpls.getDaySuffix(this, n);
    }

    @Override
    public boolean isSameDay(OffsetDateTime dateTime, OffsetDateTime compareWith) {
        return DateFormatter2.DefaultImpls.isSameDay(this, dateTime, compareWith);
    }

    @Override
    public boolean isSameDayComparisonWithString(String comparisonTime, OffsetDateTime compareWith) {
        return DateFormatter2.DefaultImpls.isSameDayComparisonWithString(this, comparisonTime, compareWith);
    }

    @Override
    public boolean toCheckDateFormat(String dateTime) {
        return DateFormatter2.DefaultImpls.toCheckDateFormat(this, dateTime);
    }

    @Override
    public String toDayMonthAndYearFormat(OffsetDateTime offsetDateTime) {
        return DateFormatter2.DefaultImpls.toDayMonthAndYearFormat(this, offsetDateTime);
    }

    @Override
    public String toDayMonthYearInGMT(OffsetDateTime offsetDateTime) {
        return DateFormatter2.DefaultImpls.toDayMonthYearInGMT(this, offsetDateTime);
    }

    @Override
    public String toDisplayDateFormatGMT(String dateTime) {
        return DateFormatter2.DefaultImpls.toDisplayDateFormatGMT(this, dateTime);
    }

    @Override
    public String toWeekDaysDayMonthAndYearFormat(OffsetDateTime offsetDateTime) {
        return DateFormatter2.DefaultImpls.toWeekDaysDayMonthAndYearFormat(this, offsetDateTime);
    }
}
