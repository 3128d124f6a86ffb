/*
 * Mutable Gson-mapped payment request body in which each private field carries a @SerializedName
 * that fixes its exact JSON key, so Gson reads and writes the fields directly and the getters and
 * setters serve only Java callers. All String fields except benName start as empty strings and the
 * int id starts as 0, so a fresh instance has no null fields and every key appears in its JSON.
 * The setters store whatever they receive, with no validation or copying.
 */
package com.meldenia.cooprest.models.request;

import com.google.gson.annotations.SerializedName;

public final class CreatePaymentRequestObjectModel {
    /**
     * This is a plain int, so it is sent as a JSON number and stays 0 when never set; unlike the
     * String fields it can never be null.
     */
    @SerializedName("digitalBeneficiaryId")
    private int digitalBeneficiaryId;
    @SerializedName("benAccountNumber")
    private String benAccountNumber = "";
    @SerializedName("benAccountType")
    private String benAccountType = "";
    /**
     * This is the only String field with a non-empty default, so a payment built without
     * setBenName still sends a name value.
     */
    @SerializedName("benName")
    private String benName = "Test";
    @SerializedName("benRef")
    private String benRef = "";
    @SerializedName("benSortCode")
    private String benSortCode = "";
    /**
     * The keys "inFld" and "tFld" are sent verbatim; the accessors for tFld are named getTFld and
     * setTFld.
     */
    @SerializedName("inFld")
    private String inFld = "";
    @SerializedName("tFld")
    private String tFld = "";
    @SerializedName("debitAccountNumber")
    private String debitAccountNumber = "";
    @SerializedName("debitAccountType")
    private String debitAccountType = "";
    @SerializedName("debitSortCode")
    private String debitSortCode = "";
    @SerializedName("effectDate")
    private String effectDate = "";
    /**
     * The amount travels as a String, so Gson writes it quoted exactly as set and no rounding or
     * formatting happens here; for example, setPayAmount("10.5") sends "10.5".
     */
    @SerializedName("payAmount")
    private String payAmount = "";
    @SerializedName("transactionType")
    private String transactionType = "";
    @SerializedName("visaCardNumber")
    private String visaCardNumber = "";
    /**
     * These keys start with a capital letter in the JSON; the annotation pins that case, so
     * renaming the Java field does not change the serialized key.
     */
    @SerializedName("RequestReference")
    private String RequestReference = "";
    @SerializedName("CustomerNumber")
    private String CustomerNumber = "";
    @SerializedName("RequestType")
    private String RequestType = "";
    @SerializedName("ResponseCode")
    private String ResponseCode = "";
    @SerializedName("ResponseName")
    private String ResponseName = "";
    /**
     * The count is held as a String, so it is serialized quoted, for example "0" rather than 0.
     */
    @SerializedName("FailedRequestCount")
    private String FailedRequestCount = "";
    @SerializedName("RespondingBankCode")
    private String RespondingBankCode = "";
    /**
     * This flag is free text; no value is checked here, so any string, including the empty
     * default, is sent as given.
     */
    @SerializedName("saveBeneficiary")
    private String saveBeneficiary = "";

    /**
     * The getters return the stored reference as is, with no fallback, so after a setter receives
     * null the matching getter returns null.
     */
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

    public final String getCustomerNumber() {
        return this.CustomerNumber;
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

    public final int getDigitalBeneficiaryId() {
        return this.digitalBeneficiaryId;
    }

    public final String getEffectDate() {
        return this.effectDate;
    }

    public final String getFailedRequestCount() {
        return this.FailedRequestCount;
    }

    public final String getInFld() {
        return this.inFld;
    }

    public final String getPayAmount() {
        return this.payAmount;
    }

    public final String getRequestReference() {
        return this.RequestReference;
    }

    public final String getRequestType() {
        return this.RequestType;
    }

    public final String getRespondingBankCode() {
        return this.RespondingBankCode;
    }

    public final String getResponseCode() {
        return this.ResponseCode;
    }

    public final String getResponseName() {
        return this.ResponseName;
    }

    public final String getSaveBeneficiary() {
        return this.saveBeneficiary;
    }

    public final String getTFld() {
        return this.tFld;
    }

    public final String getTransactionType() {
        return this.transactionType;
    }

    public final String getVisaCardNumber() {
        return this.visaCardNumber;
    }

    /**
     * The setters assign without checks, and passing null replaces the empty-string default; with
     * Gson's default settings a null field is left out of the serialized JSON entirely.
     */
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

    public final void setCustomerNumber(String customerNumber) {
        this.CustomerNumber = customerNumber;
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

    /**
     * This is the only setter that takes a primitive, so the id can be reset to 0 but never
     * cleared to null.
     */
    public final void setDigitalBeneficiaryId(int digitalBeneficiaryId) {
        this.digitalBeneficiaryId = digitalBeneficiaryId;
    }

    public final void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public final void setFailedRequestCount(String failedRequestCount) {
        this.FailedRequestCount = failedRequestCount;
    }

    public final void setInFld(String inFld) {
        this.inFld = inFld;
    }

    public final void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public final void setRequestReference(String requestReference) {
        this.RequestReference = requestReference;
    }

    public final void setRequestType(String requestType) {
        this.RequestType = requestType;
    }

    public final void setRespondingBankCode(String respondingBankCode) {
        this.RespondingBankCode = respondingBankCode;
    }

    public final void setResponseCode(String responseCode) {
        this.ResponseCode = responseCode;
    }

    public final void setResponseName(String responseName) {
        this.ResponseName = responseName;
    }

    public final void setSaveBeneficiary(String saveBeneficiary) {
        this.saveBeneficiary = saveBeneficiary;
    }

    public final void setTFld(String tFld) {
        this.tFld = tFld;
    }

    public final void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public final void setVisaCardNumber(String visaCardNumber) {
        this.visaCardNumber = visaCardNumber;
    }
}
