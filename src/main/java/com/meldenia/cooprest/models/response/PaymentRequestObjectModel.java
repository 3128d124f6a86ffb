/*
 * Describes one payment using plain strings. The fields hold beneficiary details (account number
 * and type, name, reference, sort code), the matching debit account details, an effect date, an
 * amount and a transaction type, each bound to a JSON key by SerializedName. Nothing is validated
 * or parsed, so any field may be null or hold any text.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

public final class PaymentRequestObjectModel {

    /**
     * The beneficiary account number and sort code are separate fields, and nothing checks that
     * both are set together.
     */
    @SerializedName("benAccountNumber")
    private String benAccountNumber;

    @SerializedName("benAccountType")
    private String benAccountType;

    @SerializedName("benName")
    private String benName;

    /**
     * The reference text is stored with no length or format checks.
     */
    @SerializedName("benRef")
    private String benRef;

    @SerializedName("benSortCode")
    private String benSortCode;

    /**
     * The debit fields mirror the beneficiary ones and name the account that the payment is taken
     * from.
     */
    @SerializedName("debitAccountNumber")
    private String debitAccountNumber;

    @SerializedName("debitAccountType")
    private String debitAccountType;

    @SerializedName("debitSortCode")
    private String debitSortCode;

    /**
     * The date is kept as unparsed text, in whatever format the JSON carries.
     */
    @SerializedName("effectDate")
    private String effectDate;

    /**
     * The amount stays a string, so there is no rounding or currency handling here. Callers must
     * parse it before doing arithmetic.
     */
    @SerializedName("payAmount")
    private String payAmount;

    /**
     * Free text rather than an enum, so any code the server sends is accepted.
     */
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

    public final void setBenAccountNumber(String benAccountNumber) {
        this.benAccountNumber = benAccountNumber;
    }

    public final void setBenAccountType(String benAccountType) {
        this.benAccountType = benAccountType;
    }

    public final void setBenName(String benName) {
        this.benName = benName;
    }

    public final void setBenRef(String benRef) {
        this.benRef = benRef;
    }

    public final void setBenSortCode(String benSortCode) {
        this.benSortCode = benSortCode;
    }

    public final void setDebitAccountNumber(String debitAccountNumber) {
        this.debitAccountNumber = debitAccountNumber;
    }

    public final void setDebitAccountType(String debitAccountType) {
        this.debitAccountType = debitAccountType;
    }

    public final void setDebitSortCode(String debitSortCode) {
        this.debitSortCode = debitSortCode;
    }

    public final void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public final void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public final void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
