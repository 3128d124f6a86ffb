/*
 * Response with a list of untyped error objects under "errors" and a PIN string under "pin", both
 * read-only.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.ApiResponse;

public final class PinReminderResModel extends ApiResponse {

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("pin")
    private String pin;

    public final List<Object> getErrors() {
        return this.errors;
    }

    public final String getPin() {
        return this.pin;
    }
}
