/*
 * Holds rules for a date field whose limits are expressed as ages. The constructor derives
 * derivedMinAge from baseAge through convertYears, which calls NumberDigitsHelper.countDigits, and
 * fixes derivedMax at Integer.MAX_VALUE, so getMax reflects neither limitAge nor maxLength.
 * limitAge is the only field that setLimitAge can change after construction. The Validator methods
 * forward to Validator.DefaultImpls with this object as receiver, and normalizeInput routes
 * through its normalizeMobile helper.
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
 * Implementing NumberDigits lets this class pass itself as receiver to NumberDigitsHelper in
 * convertYears and convertMillis.
 */
public final class DateInputRules implements FieldRules, Validator, NumberDigits {
    private final Integer baseAge;
    /**
     * Unlike the other limits, limitAge is not final: setLimitAge replaces it at any time, and no
     * derived field is recomputed when it changes.
     */
    private Integer limitAge;
    private final Integer maxLength;
    private final String regExString;
    private final String validCharacters;
    private final String placeholder;
    private final Boolean mandatoryFlag;
    /**
     * Both derived fields are computed once in the constructor and do not follow later changes to
     * limitAge.
     */
    private Integer derivedMinAge;
    private Integer derivedMax;

    @Override
    public String toCurrencyFormat(String amount, boolean keepSymbol, boolean roundToWholeUnits) {
        return Validator.DefaultImpls.toCurrencyFormat(this, amount, keepSymbol, roundToWholeUnits);
    }

    @Override
    public String toCurrencyFormat(BigDecimal bigDecimal, boolean keepSymbol, boolean roundToWholeUnits) {
        return Validator.DefaultImpls.toCurrencyFormat(this, bigDecimal, keepSymbol, roundToWholeUnits);
    }

    /**
     * The null test on baseAge comes before the == 0 comparison and before convertYears, so a null
     * base age is never unboxed; any other value, say 18, becomes derivedMinAge =
     * convertYears(18).
     */
    public DateInputRules(Integer baseAge, Integer limitAge, Integer maxLength, String regExString, String validCharacters, String placeholder, Boolean mandatoryFlag) {
        this.baseAge = baseAge;
        this.limitAge = limitAge;
        this.maxLength = maxLength;
        this.regExString = regExString;
        this.validCharacters = validCharacters;
        this.placeholder = placeholder;
        this.mandatoryFlag = mandatoryFlag;
        // a base age of 0 maps to 1, a missing one stays null
        this.derivedMinAge = (baseAge != null && baseAge == 0)
                ? Integer.valueOf(1)
                : baseAge == null ? null : convertYears(baseAge);
        // derivedMax ignores every constructor argument, so getMax reports Integer.MAX_VALUE for
        // every instance.
        this.derivedMax = Integer.MAX_VALUE;
    }

    /**
     * Input is normalised by the Validator helper normalizeMobile, not by any rule stored on this
     * object.
     */
    public String normalizeInput(String input) {
        return Validator.DefaultImpls.normalizeMobile(this, input);
    }

    @Override
    public int age(OffsetDateTime dateTime, OffsetDateTime customNow) {
        return Validator.DefaultImpls.age(this, dateTime, customNow);
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    @Override
    public String convertDateFormat(String date, String fromDateFormat, String toDateFormat) {
        return Validator.DefaultImpls.convertDateFormat(this, date, fromDateFormat, toDateFormat);
    }

    /**
     * Passes this instance and the year count to NumberDigitsHelper.countDigits and returns its
     * result unchanged; the constructor relies on it to build derivedMinAge.
     */
    public int convertYears(int years) {
        return NumberDigits.NumberDigitsHelper.countDigits(this, years);
    }

    /**
     * Long counterpart of convertYears, delegating to countDigitsLong.
     */
    public long convertMillis(long millis) {
        return NumberDigits.NumberDigitsHelper.countDigitsLong(this, millis);
    }

    public final Integer getLimitAge() {
        return this.limitAge;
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

    /**
     * Read this instead of baseAge when the adjusted minimum is wanted; it stays fixed after
     * construction.
     */
    public Integer getDerivedMinAge() {
        return this.derivedMinAge;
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

    @Override
    public Boolean getMandatory() {
        return this.mandatoryFlag;
    }

    @Override
    public Integer getMax() {
        return derivedMax;
    }

    @Override
    public String getRegExString() {
        return this.regExString;
    }

    @Override
    public String getValidCharacters() {
        return this.validCharacters;
    }

    /**
     * Returns the raw constructor value, including 0 and null, before any adjustment.
     */
    public final Integer getBaseAge() {
        return this.baseAge;
    }

    /**
     * Changing limitAge here leaves derivedMinAge and getMax untouched.
     */
    public final void setLimitAge(Integer limitAge) {
        this.limitAge = limitAge;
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
     * Checks input against the constraints argument, with this object serving only as receiver for
     * the shared helper.
     */
    @Override
    public ValidationResult isValid(FieldRules constraints, String input, LocalDate todayDate) {
        return Validator.DefaultImpls.isValid(this, constraints, input, todayDate);
    }

    /**
     * The text argument precedes the pattern when handed to the helper.
     */
    @Override
    public boolean isValidRegex(String text, String pattern) {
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
