package com.meldenia.cooprest.models.response;

import json.JsonKey;

/**
 * Card record read from JSON. Every field, including the flag-like ones, is kept as raw text and
 * stays null until set.
 */
public final class CardsResModel {

    @JsonKey("cardDisplayValue")
    private String cardDisplayValue;

    @JsonKey("cardID")
    private String cardID;

    /**
     * Raw status text. Nothing in this class converts it to CardStatus.
     */
    @JsonKey("cardStatus")
    private String cardStatus;

    @JsonKey("cnpMigrationFlag")
    private String cnpMigrationFlag;

    /**
     * Raw type text. Nothing in this class converts it to CardType.
     */
    @JsonKey("cardType")
    private String cardType;

    @JsonKey("customerApproval")
    private String customerApproval;

    @JsonKey("customerName")
    private String customerName;

    /**
     * A text flag, not a boolean, so callers compare its string value.
     */
    @JsonKey("isPasswordExist")
    private String isPasswordExist;

    /**
     * Also text, not a boolean.
     */
    @JsonKey("isPrimary")
    private String isPrimary;

    @JsonKey("mobileDisplayValue")
    private String mobileDisplayValue;

    @JsonKey("visaDocumentId")
    private String visaDocumentId;

    /**
     * The getter takes the field's name, so its setter is setPasswordExist and not
     * setIsPasswordExist.
     */
    public final String isPasswordExist() {
        return this.isPasswordExist;
    }

    public final String isPrimary() {
        return this.isPrimary;
    }

    public final void setPasswordExist(String model) {
        this.isPasswordExist = model;
    }

    public final void setPrimary(String model) {
        this.isPrimary = model;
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

    public final void setCardDisplayValue(String model) {
        this.cardDisplayValue = model;
    }

    public final void setCardID(String model) {
        this.cardID = model;
    }

    public final void setCardStatus(String model) {
        this.cardStatus = model;
    }

    public final void setCardType(String model) {
        this.cardType = model;
    }

    public final void setCnpMigrationFlag(String model) {
        this.cnpMigrationFlag = model;
    }

    public final void setCustomerApproval(String model) {
        this.customerApproval = model;
    }

    public final void setCustomerName(String model) {
        this.customerName = model;
    }

    public final void setMobileDisplayValue(String model) {
        this.mobileDisplayValue = model;
    }

    public final void setVisaDocumentId(String model) {
        this.visaDocumentId = model;
    }
}
