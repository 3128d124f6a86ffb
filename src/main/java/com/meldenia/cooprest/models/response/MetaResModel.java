/*
 * Holds response metadata from the JSON keys FailedRequests, RequestReference, RespondingBankCode
 * and RespondingBankName. All are strings, each with a getter and a setter.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

public class MetaResModel {

    /**
     * Kept as text even when it holds a count, so callers parse it before comparing.
     */
    @SerializedName("FailedRequests")
    private String failedRequests;

    @SerializedName("RequestReference")
    private String requestReference;

    /**
     * The bank code and bank name come from separate keys and are set separately, so one can be
     * null while the other is present.
     */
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

    public final void setFailedRequests(String failedRequests) {
        this.failedRequests = failedRequests;
    }

    public final void setRequestReference(String requestReference) {
        this.requestReference = requestReference;
    }

    public final void setRespondingBankCode(String respondingBankCode) {
        this.respondingBankCode = respondingBankCode;
    }

    public final void setRespondingBankName(String respondingBankName) {
        this.respondingBankName = respondingBankName;
    }
}
