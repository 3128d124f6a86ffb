package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Response metadata with capitalized JSON keys. All values are text and null until set.
 */
public class MetaResModel {

    /**
     * Text, not a number or list. Any counting has to parse it first.
     */
    @SerializedName("FailedRequests")
    private String failedRequests;

    @SerializedName("RequestReference")
    private String requestReference;

    @SerializedName("RespondingBankCode")
    private String respondingBankCode;

    @SerializedName("RespondingBankName")
    private String respondingBankName;

    public final String getFailedRequests() {
        return this.failedRequests;
    }

    public final String getRequestReference() {
        return this.requestReference;
    }

    public final String getRespondingBankCode() {
        return this.respondingBankCode;
    }

    public final String getRespondingBankName() {
        return this.respondingBankName;
    }

    public final void setFailedRequests(String model) {
        this.failedRequests = model;
    }

    public final void setRequestReference(String model) {
        this.requestReference = model;
    }

    public final void setRespondingBankCode(String model) {
        this.respondingBankCode = model;
    }

    public final void setRespondingBankName(String model) {
        this.respondingBankName = model;
    }
}
