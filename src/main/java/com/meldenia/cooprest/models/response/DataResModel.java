package com.meldenia.cooprest.models.response;

import json.JsonKey;

public class DataResModel {

    /**
     * Capitalized JSON key. No setter exists, so this is null unless deserialization filled it.
     */
    @JsonKey("VerificationReport")
    private VerificationReportResModel verificationReport;

    public final VerificationReportResModel getVerificationReport() {
        return this.verificationReport;
    }
}
