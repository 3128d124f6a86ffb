/*
 * Gson-mapped verification result whose JSON keys are capitalised (Matched, Name, ReasonCode),
 * unlike the Java field names. Matched is a boxed Boolean, so a missing key leaves null rather
 * than false. Callers must check for null before unboxing it.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

public class VerificationReportResModel {
    public final Boolean getMatched() {
        return this.matched;
    }

    public final String getName() {
        return this.name;
    }

    public final String getReasonCode() {
        return this.reasonCode;
    }

    public final void setMatched(Boolean matched) {
        this.matched = matched;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    @SerializedName("Matched")
    private Boolean matched = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("ReasonCode")
    private String reasonCode = null;
}
