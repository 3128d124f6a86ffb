/*
 * Holds the limits and text rules for an address field and exposes four of them through
 * FieldRules. It implements Validator by forwarding each date, currency and regex helper to
 * Validator.DefaultImpls with this object as receiver, so its results match the other rules
 * classes in this package. The constructor stores all eight values as given, with no checks or
 * defaults, so nulls pass straight through to the getters. Validation callers read getMandatory,
 * getMax, getRegExString and getValidCharacters. isValid hands the rules object it receives,
 * together with this instance, to the shared helper.
 */
package app.rules;

import android.content.Context;

import com.meldenia.coopcore.model.MonthYear;
import com.meldenia.coopcore.model.ValidationResult;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;

import app.format.Validator;

public final class AddressInputRules implements FieldRules, Validator {
    /**
     * Both bounds are mutable fields, but no setter exists here, so they keep their constructor
     * values; only the upper bound reaches FieldRules, through getMax.
     */
    private Integer lowerBound;
    private Integer upperBound;
    private String prefixText;
    private final Integer fixedLength;
    private final String regExString;
    private final String validCharacters;
    private final String displayPattern;
    private final Boolean mandatoryFlag;

    /**
     * Both currency overloads, like the other Validator methods below, add no logic of their own:
     * the result is whatever the shared DefaultImpls helper returns for this instance.
     */
    @Override
    public String toCurrencyFormat(String amount, boolean keepSymbol, boolean roundToWholeUnits) {
        return Validator.DefaultImpls.toCurrencyFormat(this, amount, keepSymbol, roundToWholeUnits);
    }

    @Override
    public String toCurrencyFormat(BigDecimal bigDecimal, boolean keepSymbol, boolean roundToWholeUnits) {
        return Validator.DefaultImpls.toCurrencyFormat(this, bigDecimal, keepSymbol, roundToWholeUnits);
    }

    /**
     * Takes boxed types so a caller can leave any limit null; nothing is range-checked, so a lower
     * bound above the upper bound is accepted here.
     */
    public AddressInputRules(Integer lowerBound, Integer upperBound, String prefixText, Integer fixedLength,
                             String regExString, String validCharacters, String displayPattern,
                             Boolean mandatoryFlag) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.prefixText = prefixText;
        this.fixedLength = fixedLength;
        this.regExString = regExString;
        this.validCharacters = validCharacters;
        this.displayPattern = displayPattern;
        this.mandatoryFlag = mandatoryFlag;
    }

    /**
     * The lower bound is reachable only through this getter, not through FieldRules, so code
     * holding a FieldRules reference does not see it.
     */
    public Integer getLowerBound() {
        return lowerBound;
    }

    @Override
    public int age(OffsetDateTime dateTime, OffsetDateTime customNow) {
        return Validator.DefaultImpls.age(this, dateTime, customNow);
    }

    /**
     * Returns the stored prefix text; it is not part of FieldRules.
     */
    public final String getPrefixText() {
        return prefixText;
    }

    @Override
    public String convertDateFormat(String date, String fromDateFormat, String toDateFormat) {
        return Validator.DefaultImpls.convertDateFormat(this, date, fromDateFormat, toDateFormat);
    }

    @Override
    public String formatDateForDateFieldUiDisplay(LocalDate locDate, Context contextObject) {
        return Validator.DefaultImpls.formatDateForDateFieldUiDisplay(this, locDate, contextObject);
    }

    @Override
    public OffsetDateTime fromObieConsentServerDataStringToDate(String timeString) {
        return Validator.DefaultImpls.fromObieConsentServerDataStringToDate(this, timeString);
    }

    @Override
    public OffsetDateTime fromServerDataStringToDate(String timeString) {
        return Validator.DefaultImpls.fromServerDataStringToDate(this, timeString);
    }

    @Override
    public String getDaySuffix(int dayOfMonth) {
        return Validator.DefaultImpls.getDaySuffix(this, dayOfMonth);
    }

    @Override
    public String getDisplayDateForPaymentJourney(String isoDateText, Context ctx) {
        return Validator.DefaultImpls.getDisplayDateForPaymentJourney(this, isoDateText, ctx);
    }

    @Override
    public String getDisplayFormattedForPaymentJourney(String dateText, Context anyCtx) {
        return Validator.DefaultImpls.getDisplayFormattedForPaymentJourney(this, dateText, anyCtx);
    }

    /**
     * Returns the boxed flag as stored, so it is null when the constructor got null; unboxing that
     * into a boolean would throw NullPointerException.
     */
    @Override
    public Boolean getMandatory() {
        return this.mandatoryFlag;
    }

    /**
     * Reports the upper bound, so a field built with upperBound 35 reports 35 and one built with a
     * null bound reports null.
     */
    @Override
    public Integer getMax() {
        return this.upperBound;
    }

    @Override
    public String getRegExString() {
        return this.regExString;
    }

    @Override
    public String getValidCharacters() {
        return this.validCharacters;
    }

    @Override
    public boolean isSameDay(OffsetDateTime firstDateTime, OffsetDateTime secondDateTime) {
        return Validator.DefaultImpls.isSameDay(this, firstDateTime, secondDateTime);
    }

    @Override
    public boolean isSameDayComparisonWithString(String comparisonTime, OffsetDateTime compareWith) {
        return Validator.DefaultImpls.isSameDayComparisonWithString(this, comparisonTime, compareWith);
    }

    @Override
    public boolean isUnderAge(OffsetDateTime dateTime, int minimalAgeRequired) {
        return Validator.DefaultImpls.isUnderAge(this, dateTime, minimalAgeRequired);
    }

    /**
     * The constraints argument is what gets checked, not necessarily this object's own fields, so
     * one instance can validate input against another FieldRules; todayDate is passed through
     * unchanged.
     */
    @Override
    public ValidationResult isValid(FieldRules constraints, String input, LocalDate todayDate) {
        return Validator.DefaultImpls.isValid(this, constraints, input, todayDate);
    }

    @Override
    public boolean isValidRegex(String text, String pattern) {
        // text and pattern reach the helper in the same order, so swapping them changes which
        // string is treated as the pattern.
        return Validator.DefaultImpls.isValidRegex(this, text, pattern);
    }

    @Override
    public MonthYear monthYearSinceNow(LocalDate fromDate, LocalDate toDate) {
        return Validator.DefaultImpls.monthYearSinceNow(this, fromDate, toDate);
    }

    @Override
    public boolean toCheckDateFormat(String dateString) {
        return Validator.DefaultImpls.toCheckDateFormat(this, dateString);
    }

    @Override
    public String toDayMonthAndYearFormat(OffsetDateTime dateTimeValue) {
        return Validator.DefaultImpls.toDayMonthAndYearFormat(this, dateTimeValue);
    }

    @Override
    public String toDayMonthYearInGMT(OffsetDateTime inputDateTime) {
        return Validator.DefaultImpls.toDayMonthYearInGMT(this, inputDateTime);
    }

    @Override
    public String toDisplayDateFormatGMT(String input) {
        return Validator.DefaultImpls.toDisplayDateFormatGMT(this, input);
    }

    @Override
    public OffsetDateTime toFirstDayOfMonth(OffsetDateTime dateTime) {
        return Validator.DefaultImpls.toFirstDayOfMonth(this, dateTime);
    }

    @Override
    public String toWeekDaysDayMonthAndYearFormat(OffsetDateTime dateTimeOptional) {
        return Validator.DefaultImpls.toWeekDaysDayMonthAndYearFormat(this, dateTimeOptional);
    }
}
