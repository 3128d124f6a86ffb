/*
 * Holds digit limits and text rules for a phone field. The constructor keeps the raw minimum and
 * maximum and also stores scaled copies, each produced by convertToCount through
 * NumberDigitsHelper.countDigits. getMax returns the scaled maximum, not the raw one, while the
 * raw values stay available through their own getters. Every Validator method forwards to
 * Validator.DefaultImpls with this object as receiver, and isValid passes the FieldRules it is
 * given to that shared helper.
 */
package app.rules;

import android.content.Context;

import com.meldenia.coopcore.model.MonthYear;
import com.meldenia.coopcore.model.ValidationResult;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;

import app.format.NumberDigits;
import app.format.Validator;

/**
 * Implementing NumberDigits lets convertToCount pass this instance as receiver to
 * NumberDigitsHelper.
 */
public final class PhoneInputRules implements FieldRules, Validator, NumberDigits {
    private final Integer minDigits;
    private final Integer maxDigits;
    private final Integer digitLimit;
    private final String regExString;
    private final String validCharacters;
    private final String displayFormat;
    private final Boolean mandatoryFlag;
    /**
     * The scaled limits are computed once in the constructor from the raw limits; they are null
     * exactly when the matching raw limit is null.
     */
    private Integer scaledMinDigits;
    private Integer scaledMaxDigits;

    @Override
    public String toCurrencyFormat(String amount, boolean keepSymbol, boolean roundToWholeUnits) {
        return Validator.DefaultImpls.toCurrencyFormat(this, amount, keepSymbol, roundToWholeUnits);
    }

    @Override
    public String toCurrencyFormat(BigDecimal bigDecimal, boolean keepSymbol, boolean roundToWholeUnits) {
        return Validator.DefaultImpls.toCurrencyFormat(this, bigDecimal, keepSymbol, roundToWholeUnits);
    }

    /**
     * Each raw limit is null-checked before being unboxed into convertToCount's int parameter, so
     * a null minDigits or maxDigits gives a null scaled value instead of a NullPointerException; a
     * maxDigits of 11 becomes convertToCount(11).
     */
    public PhoneInputRules(Integer minDigits, Integer maxDigits, Integer digitLimit, String regExString,
                           String validCharacters, String displayFormat, Boolean mandatoryFlag) {
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
        this.digitLimit = digitLimit;
        this.regExString = regExString;
        this.validCharacters = validCharacters;
        this.displayFormat = displayFormat;
        this.mandatoryFlag = mandatoryFlag;
        this.scaledMinDigits = minDigits != null ? convertToCount(minDigits) : null;
        this.scaledMaxDigits = maxDigits != null ? convertToCount(maxDigits) : null;
    }

    /**
     * Returns the digit limit as given; it takes no part in the scaled values or in getMax.
     */
    public Integer getDigitLimit() {
        return digitLimit;
    }

    @Override
    public int age(OffsetDateTime dateTime, OffsetDateTime customNow) {
        return Validator.DefaultImpls.age(this, dateTime, customNow);
    }

    public String getDisplayFormat() {
        return displayFormat;
    }

    /**
     * Returns whatever NumberDigitsHelper.countDigits gives for this instance and the count; the
     * constructor uses it for both scaled limits.
     */
    public int convertToCount(int someCount) {
        return NumberDigits.NumberDigitsHelper.countDigits(this, someCount);
    }

    @Override
    public String convertDateFormat(String date, String fromDateFormat, String toDateFormat) {
        return Validator.DefaultImpls.convertDateFormat(this, date, fromDateFormat, toDateFormat);
    }

    /**
     * Raw maximum as passed to the constructor, before convertToCount; getMax reports the scaled
     * value instead.
     */
    public final Integer getMaxDigits() {
        return this.maxDigits;
    }

    /**
     * Scaled minimum, or null when minDigits was null; it is not exposed through FieldRules.
     */
    public Integer getScaledMinDigits() {
        return this.scaledMinDigits;
    }

    /**
     * Raw minimum as passed to the constructor, before any scaling.
     */
    public final Integer getMinDigits() {
        return this.minDigits;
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
     * Returns the boxed flag as stored, possibly null, so callers must null-check before unboxing.
     */
    @Override
    public Boolean getMandatory() {
        return this.mandatoryFlag;
    }

    /**
     * Returns the scaled maximum, so FieldRules callers see convertToCount(maxDigits) rather than
     * maxDigits itself, or null when maxDigits was null.
     */
    @Override
    public Integer getMax() {
        return this.scaledMaxDigits;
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
     * Validates against the constraints argument, with this object serving only as receiver for
     * the shared helper.
     */
    @Override
    public ValidationResult isValid(FieldRules constraints, String input, LocalDate todayDate) {
        return Validator.DefaultImpls.isValid(this, constraints, input, todayDate);
    }

    @Override
    public boolean isValidRegex(String text, String pattern) {
        // text and pattern reach the helper in the same order, so keep that order when calling.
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
