/*
 * Holds one card entry from a JSON response. Every field is a raw String bound to a JSON key by
 * SerializedName, and each has a plain getter and setter with no validation or conversion.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

public final class CardsResModel {

    @SerializedName("cardDisplayValue")
    private String cardDisplayValue;

    /**
     * The identifier key is cardID, with a capital ID, and the annotation must match the JSON key
     * exactly.
     */
    @SerializedName("cardID")
    private String cardID;

    /**
     * The status code is kept as sent. Nothing here converts it to a CardStatus, so unknown codes
     * pass through unchanged.
     */
    @SerializedName("cardStatus")
    private String cardStatus;

    /**
     * The migration flag is kept as text, and its allowed values are not checked.
     */
    @SerializedName("cnpMigrationFlag")
    private String cnpMigrationFlag;

    /**
     * The card kind stays a raw code and is not converted to a CardType.
     */
    @SerializedName("cardType")
    private String cardType;

    @SerializedName("customerApproval")
    private String customerApproval;

    @SerializedName("customerName")
    private String customerName;

    /**
     * This flag is a string, not a boolean, so callers must read its text themselves.
     */
    @SerializedName("isPasswordExist")
    private String isPasswordExist;

    @SerializedName("isPrimary")
    private String isPrimary;

    /**
     * Like cardDisplayValue, this is a separate display string and stays null if its key is
     * missing.
     */
    @SerializedName("mobileDisplayValue")
    private String mobileDisplayValue;

    @SerializedName("visaDocumentId")
    private String visaDocumentId;

    /**
     * The getters for the two is-flags have no get prefix, and their setters drop the "is", as in
     * setPasswordExist and setPrimary.
     */
    public final String isPasswordExist() {
        return this.isPasswordExist;
    }

    public final String isPrimary() {
        return this.isPrimary;
    }

    public final void setPasswordExist(String isPasswordExist) {
        this.isPasswordExist = isPasswordExist;
    }

    public final void setPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public final String getCardDisplayValue() {
        return this.cardDisplayValue;
    }

    public final String getCardID() {
        return this.cardID;
    }

    public final String getCardStatus() {
        return this.cardStatus;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getCnpMigrationFlag() {
        return this.cnpMigrationFlag;
    }

    public final String getCustomerApproval() {
        return this.customerApproval;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getMobileDisplayValue() {
        return this.mobileDisplayValue;
    }

    public final String getVisaDocumentId() {
        return this.visaDocumentId;
    }

    public final void setCardDisplayValue(String cardDisplayValue) {
        this.cardDisplayValue = cardDisplayValue;
    }

    public final void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public final void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final void setCnpMigrationFlag(String cnpMigrationFlag) {
        this.cnpMigrationFlag = cnpMigrationFlag;
    }

    public final void setCustomerApproval(String customerApproval) {
        this.customerApproval = customerApproval;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setMobileDisplayValue(String mobileDisplayValue) {
        this.mobileDisplayValue = mobileDisplayValue;
    }

    public final void setVisaDocumentId(String visaDocumentId) {
        this.visaDocumentId = visaDocumentId;
    }
}
