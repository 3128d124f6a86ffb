package com.meldenia.cooprest.models.request;

import com.google.gson.annotations.SerializedName;

public final class CreatePaymentRequestObjectModel {
    /**
     * This is a primitive int, so it defaults to 0 and can never be null, unlike the String
     * fields.
     */
    @SerializedName("digitalBeneficiaryId")
    private int digitalBeneficiaryId;
    @SerializedName("benAccountNumber")
    private String benAccountNumber = "";
    @SerializedName("benAccountType")
    private String benAccountType = "";
    /**
     * This is the only String field whose default is not empty. It stays "Test" unless setBenName
     * is called.
     */
    @SerializedName("benName")
    private String benName = "Test";
    @SerializedName("benRef")
    private String benRef = "";
    @SerializedName("benSortCode")
    private String benSortCode = "";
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
     * The amount is held as text. Nothing in this class checks that it is numeric or in any
     * particular format.
     */
    @SerializedName("payAmount")
    private String payAmount = "";
    @SerializedName("transactionType")
    private String transactionType = "";
    @SerializedName("visaCardNumber")
    private String visaCardNumber = "";
    /**
     * The keys from here through RespondingBankCode start with a capital letter, as their fields
     * do. Changing that case changes the key.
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
     * This count is a String, so its default is "" rather than 0.
     */
    @SerializedName("FailedRequestCount")
    private String FailedRequestCount = "";
    @SerializedName("RespondingBankCode")
    private String RespondingBankCode = "";
    @SerializedName("saveBeneficiary")
    private String saveBeneficiary = "";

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

    /**
     * This returns 0 until setDigitalBeneficiaryId has been called.
     */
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
     * Each setter stores its argument unchanged, with no trimming or validation. Null is accepted
     * and replaces the "" default, so later getters may return null.
     */
    public final void setBenAccountNumber(String str) {
        this.benAccountNumber = str;
    }

    public final void setBenAccountType(String str) {
        this.benAccountType = str;
    }

    public final void setBenName(String str) {
        this.benName = str;
    }

    public final void setBenRef(String str) {
        this.benRef = str;
    }

    public final void setBenSortCode(String str) {
        this.benSortCode = str;
    }

    public final void setCustomerNumber(String str) {
        this.CustomerNumber = str;
    }

    public final void setDebitAccountNumber(String str) {
        this.debitAccountNumber = str;
    }

    public final void setDebitAccountType(String str) {
        this.debitAccountType = str;
    }

    public final void setDebitSortCode(String str) {
        this.debitSortCode = str;
    }

    public final void setDigitalBeneficiaryId(int i) {
        this.digitalBeneficiaryId = i;
    }

    public final void setEffectDate(String str) {
        this.effectDate = str;
    }

    public final void setFailedRequestCount(String str) {
        this.FailedRequestCount = str;
    }

    public final void setInFld(String str) {
        this.inFld = str;
    }

    public final void setPayAmount(String str) {
        this.payAmount = str;
    }

    public final void setRequestReference(String str) {
        this.RequestReference = str;
    }

    public final void setRequestType(String str) {
        this.RequestType = str;
    }

    public final void setRespondingBankCode(String str) {
        this.RespondingBankCode = str;
    }

    public final void setResponseCode(String str) {
        this.ResponseCode = str;
    }

    public final void setResponseName(String str) {
        this.ResponseName = str;
    }

    public final void setSaveBeneficiary(String str) {
        this.saveBeneficiary = str;
    }

    public final void setTFld(String str) {
        this.tFld = str;
    }

    public final void setTransactionType(String str) {
        this.transactionType = str;
    }

    public final void setVisaCardNumber(String str) {
        this.visaCardNumber = str;
    }
}
