/*
 * ViewModel for the products screens that bundles date parsing, formatting and comparison helpers
 * with the customer details and static data held for them. getCustomerAge chains the held details
 * through parseDate and toMonthYear and returns null as soon as any step yields nothing. The
 * setters must run before getCustomerAge or getStaticData return anything useful.
 */
package com.meldenia.main.features.products;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.format.DateFormatter;
import app.format.DateFormatter2;

import com.meldenia.coopcore.model.MonthYear;
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel;
import com.meldenia.cooprest.models.response.StaticDataResModel;

import java.time.LocalDate;
import java.time.OffsetDateTime;

/**
 * Each date method delegates to DateFormatter.DefaultImpls or DateFormatter2.DateFormatHelpers and
 * passes this. Only getCustomerAge holds its own logic. The held fields survive configuration
 * changes and stay null until their setters run.
 */
public final class ProductsDateViewModel extends ViewModel implements DateFormatter2, DateFormatter {
    @Override
    public int age(OffsetDateTime dateOfBirth, OffsetDateTime customNow) {
        // The caller passes customNow explicitly; the helper gets both values unchanged together
        // with this object.
        return DateFormatter.DefaultImpls.age(this, dateOfBirth, customNow);
    }

    /**
     * Parses through the helper's startOfDay. getCustomerAge depends on this method, so a null
     * result here makes the age null.
     */
    public OffsetDateTime parseDate(String date) {
        return DateFormatter2.DateFormatHelpers.INSTANCE.startOfDay(this, date);
    }

    @Override
    public String convertDateFormat(String date, String fromDateFormat, String toDateFormat) {
        return DateFormatter.DefaultImpls.convertDateFormat(this, date, fromDateFormat, toDateFormat);
    }

    public final FullCustomerDetailsResModel getCustomerDetails() {
        return this.customerDetails;
    }

    /**
     * Returns null in three cases: no customer details are set, the date of birth is null, or
     * parsing it yields null. Otherwise the parsed date of birth goes to toMonthYear.
     */
    public final MonthYear getCustomerAge() {
        MonthYear result = null;
        FullCustomerDetailsResModel customerDetails = this.customerDetails;
        if (customerDetails != null) {
            String dob = customerDetails.getDateOfBirth();
            if (dob != null) {
                OffsetDateTime parsedDob = this.parseDate(dob);
                if (parsedDob != null) {
                    // The result depends entirely on how monthYearOf turns the parsed date of
                    // birth into a MonthYear.
                    result = toMonthYear(parsedDob);
                }
            }
        }
        return result;
    }

    public final StaticDataResModel getStaticData() {
        return this.staticData;
    }

    @Override
    public String formatDateForDateFieldUiDisplay(LocalDate localDate, Context context) {
        return DateFormatter.DefaultImpls.formatDateForDateFieldUiDisplay(this, localDate, context);
    }

    @Override
    public OffsetDateTime fromObieConsentServerDataStringToDate(String dateTime) {
        // Uses the zoned ISO parser, while fromServerDataStringToDate below uses the offset
        // parser, so the two routes reach different helpers.
        return DateFormatter2.DateFormatHelpers.INSTANCE.parseIsoDateTimeWithZone(this, dateTime);
    }

    @Override
    public OffsetDateTime fromServerDataStringToDate(String dateTime) {
        return DateFormatter2.DateFormatHelpers.INSTANCE.parseOffsetDateTime(this, dateTime);
    }

    public final void setCustomerDetails(FullCustomerDetailsResModel fullCustomerDetailsResModel) {
        // Replaces any earlier details; the next getCustomerAge call reads the new value.
        this.customerDetails = fullCustomerDetailsResModel;
    }

    @Override
    public String getDaySuffix(int day) {
        // Delegates to getOrdinalSuffix with the day number unchanged.
        return DateFormatter2.DateFormatHelpers.INSTANCE.getOrdinalSuffix(this, day);
    }

    @Override
    public String getDisplayDateForPaymentJourney(String dateString, Context context) {
        return DateFormatter.DefaultImpls.getDisplayDateForPaymentJourney(this, dateString, context);
    }

    @Override
    public String getDisplayFormattedForPaymentJourney(String dateString, Context context) {
        return DateFormatter.DefaultImpls.getDisplayFormattedForPaymentJourney(this, dateString, context);
    }

    public final void setStaticData(StaticDataResModel staticDataResModel) {
        // Replaces any earlier static data, which getStaticData then returns as it is.
        this.staticData = staticDataResModel;
    }

    public MonthYear toMonthYear(OffsetDateTime offsetDateTime) {
        // getCustomerAge calls this; it passes the value straight to monthYearOf.
        return DateFormatter.DefaultImpls.monthYearOf(this, offsetDateTime);
    }

    @Override
    public boolean isSameDay(OffsetDateTime dateTime, OffsetDateTime compareWith) {
        // Delegates to isSameCalendarDay; the string overload below routes to a separate helper,
        // isSameDayAsString.
        return DateFormatter2.DateFormatHelpers.INSTANCE.isSameCalendarDay(this, dateTime, compareWith);
    }

    @Override
    public boolean isSameDayComparisonWithString(String comparisonTime, OffsetDateTime compareWith) {
        return DateFormatter2.DateFormatHelpers.INSTANCE.isSameDayAsString(this, comparisonTime, compareWith);
    }

    @Override
    public MonthYear monthYearSinceNow(LocalDate localDate, LocalDate customNow) {
        // Delegates to monthYearSinceNow, with customNow passed through unchanged.
        return DateFormatter.DefaultImpls.monthYearSinceNow(this, localDate, customNow);
    }

    @Override
    public boolean toCheckDateFormat(String dateTime) {
        // Returns the helper's isValidDate result directly, with nothing added.
        return DateFormatter2.DateFormatHelpers.INSTANCE.isValidDate(this, dateTime);
    }

    @Override
    public String toDayMonthAndYearFormat(OffsetDateTime offsetDateTime) {
        return DateFormatter2.DateFormatHelpers.INSTANCE.formatOrdinalDate(this, offsetDateTime);
    }

    @Override
    public String toDayMonthYearInGMT(OffsetDateTime offsetDateTime) {
        // toDayMonthYearInGMT uses formatLongDate for an OffsetDateTime, while
        // toDisplayDateFormatGMT below takes a String and uses formatLongDateGmt.
        return DateFormatter2.DateFormatHelpers.INSTANCE.formatLongDate(this, offsetDateTime);
    }

    @Override
    public String toDisplayDateFormatGMT(String dateTime) {
        return DateFormatter2.DateFormatHelpers.INSTANCE.formatLongDateGmt(this, dateTime);
    }

    @Override
    public OffsetDateTime toFirstDayOfMonth(OffsetDateTime offsetDateTime) {
        // Delegates to toFirstDayOfMonth, passing the value on unchanged.
        return DateFormatter.DefaultImpls.toFirstDayOfMonth(this, offsetDateTime);
    }

    @Override
    public String toWeekDaysDayMonthAndYearFormat(OffsetDateTime offsetDateTime) {
        // Delegates to formatWeekdayOrdinalDate, the weekday variant of the formatOrdinalDate call
        // used by toDayMonthAndYearFormat.
        return DateFormatter2.DateFormatHelpers.INSTANCE.formatWeekdayOrdinalDate(this, offsetDateTime);
    }

    /**
     * Written only by setCustomerDetails. getCustomerAge reads it on every call, so replacing it
     * changes the next result.
     */
    private FullCustomerDetailsResModel customerDetails;
    /**
     * Written only by setStaticData and returned as it is by getStaticData; nothing else here
     * reads it.
     */
    private StaticDataResModel staticData;
}
