/*
 * Wraps the JSON object under the key "VerificationReport" and exposes it read-only through a
 * getter. The class is open for subclassing.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

public class DataResModel {

    @SerializedName("VerificationReport")
    private VerificationReportResModel verificationReport;

    public final VerificationReportResModel getVerificationReport() {
        return this.verificationReport;
    }
}
