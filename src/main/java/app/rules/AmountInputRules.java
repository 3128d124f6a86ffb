package app.rules;

import android.content.Context;

import com.meldenia.coopcore.model.MonthYear;
import com.meldenia.coopcore.model.ValidationResult;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;

import app.format.Validator;

/**
 * Field rules for an amount input. getMax exposes maxAmount. The lower limit is reachable only
 * through getMinAmount, because FieldRules has no minimum getter.
 */
public final class AmountInputRules implements FieldRules, Validator {
    private Integer minAmount;
    private Integer maxAmount;
    private String prefix;
    private final Integer decimalPlaces;
    private final String regExString;
    private final String validCharacters;
    private final String displayPattern;
    private final Boolean mandatoryFlag;

    /**
     * Both toCurrencyFormat overloads pass their flags through unchanged, so the formatting
     * behaviour lives entirely in the DefaultImpls helpers.
     */
    @Override
    public String toCurrencyFormat(String str2, boolean z10, boolean z11) {
        return Validator.DefaultImpls.toCurrencyFormat(this, str2, z10, z11);
    }

    @Override
    public String toCurrencyFormat(BigDecimal bigDecimal, boolean z10, boolean z11) {
        return Validator.DefaultImpls.toCurrencyFormat(this, bigDecimal, z10, z11);
    }

    /**
     * Stores every argument as given. Nulls are kept and no range check is made, so a minAmount
     * above maxAmount is accepted.
     */
    public AmountInputRules(Integer minAmount, Integer maxAmount, String prefix, Integer decimalPlaces,
                            String regExString, String validCharacters, String displayPattern,
                            Boolean mandatoryFlag) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.prefix = prefix;
        this.decimalPlaces = decimalPlaces;
        this.regExString = regExString;
        this.validCharacters = validCharacters;
        this.displayPattern = displayPattern;
        this.mandatoryFlag = mandatoryFlag;
    }

    /**
     * Null when no minimum was supplied.
     */
    public Integer getMinAmount() {
        return minAmount;
    }

    @Override
    public int age(OffsetDateTime arg1, OffsetDateTime arg2) {
        return Validator.DefaultImpls.age(this, arg1, arg2);
    }

    @Override
    public String convertDateFormat(String str, String str2, String str3) {
        return Validator.DefaultImpls.convertDateFormat(this, str, str2, str3);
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
     * Boxed, so null is possible and is distinct from false.
     */
    @Override
    public Boolean getMandatory() {
        return this.mandatoryFlag;
    }

    /**
     * Returns maxAmount directly, unlike PhoneInputRules, which returns a converted value.
     */
    @Override
    public Integer getMax() {
        return this.maxAmount;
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
    public boolean isSameDayComparisonWithString(String formatText2, OffsetDateTime nullableText2) {
        return Validator.DefaultImpls.isSameDayComparisonWithString(this, formatText2, nullableText2);
    }

    @Override
    public boolean isUnderAge(OffsetDateTime dateTime, int minimalAgeRequired) {
        return Validator.DefaultImpls.isUnderAge(this, dateTime, minimalAgeRequired);
    }

    /**
     * The constraints need not be this object. The date used for validation comes from the caller.
     */
    @Override
    public ValidationResult isValid(FieldRules constraints, String input, LocalDate todayDate) {
        return Validator.DefaultImpls.isValid(this, constraints, input, todayDate);
    }

    @Override
    public boolean isValidRegex(String text2, String pattern) {
        // text2 and pattern reach the helper in the same order, so swapping them changes which
        // string is treated as the pattern.
        return Validator.DefaultImpls.isValidRegex(this, text2, pattern);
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
