package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Payment fields held as plain text. Amounts, dates, sort codes and account numbers are never
 * parsed or validated here.
 */
public final class PaymentRequestObjectModel {

    @SerializedName("benAccountNumber")
    private String benAccountNumber;

    @SerializedName("benAccountType")
    private String benAccountType;

    @SerializedName("benName")
    private String benName;

    @SerializedName("benRef")
    private String benRef;

    /**
     * A sort code held as text keeps any leading zeros, which a numeric type would drop.
     */
    @SerializedName("benSortCode")
    private String benSortCode;

    @SerializedName("debitAccountNumber")
    private String debitAccountNumber;

    @SerializedName("debitAccountType")
    private String debitAccountType;

    @SerializedName("debitSortCode")
    private String debitSortCode;

    /**
     * Date text in whatever format the JSON supplies, with no time zone handling here.
     */
    @SerializedName("effectDate")
    private String effectDate;

    /**
     * The amount is a string, so its digits and decimal formatting stay exactly as received. Parse
     * it before comparing or adding values.
     */
    @SerializedName("payAmount")
    private String payAmount;

    @SerializedName("transactionType")
    private String transactionType;

    public final String getBenAccountNumber() {
        return this.benAccountNumber;
    }

    public final String getBenAccountType() {
        return this.benAccountType;
    }

    public final String getBenName() {
        return this.benName;
    }

    public final String getBenRef() {
        return this.benRef;
    }

    public final String getBenSortCode() {
        return this.benSortCode;
    }

    public final String getDebitAccountNumber() {
        return this.debitAccountNumber;
    }

    public final String getDebitAccountType() {
        return this.debitAccountType;
    }

    public final String getDebitSortCode() {
        return this.debitSortCode;
    }

    public final String getEffectDate() {
        return this.effectDate;
    }

    public final String getPayAmount() {
        return this.payAmount;
    }

    public final String getTransactionType() {
        return this.transactionType;
    }

    public final void setBenAccountNumber(String model) {
        this.benAccountNumber = model;
    }

    public final void setBenAccountType(String model) {
        this.benAccountType = model;
    }

    public final void setBenName(String model) {
        this.benName = model;
    }

    public final void setBenRef(String model) {
        this.benRef = model;
    }

    public final void setBenSortCode(String model) {
        this.benSortCode = model;
    }

    public final void setDebitAccountNumber(String model) {
        this.debitAccountNumber = model;
    }

    public final void setDebitAccountType(String model) {
        this.debitAccountType = model;
    }

    public final void setDebitSortCode(String model) {
        this.debitSortCode = model;
    }

    public final void setEffectDate(String model) {
        this.effectDate = model;
    }

    public final void setPayAmount(String model) {
        this.payAmount = model;
    }

    public final void setTransactionType(String model) {
        this.transactionType = model;
    }
}
