/*
 * Gson-mapped response holding a JWT string and an errors list; either field stays null when its
 * key is absent.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SwapTokenResponse {
    /**
     * The unchecked cast widens the stored wildcard list to List<Object> and returns that same
     * list rather than a copy.
     */
    public final List<Object> getErrors() {
        return (List<Object>)this.errors;
    }

    public final String getJwtToken() {
        return this.jwtToken;
    }

    public final void setErrors(List<? extends Object> list) {
        this.errors = list;
    }

    public final void setJwtToken(String value) {
        this.jwtToken = value;
    }

    @SerializedName("jwtToken")
    private String jwtToken;

    @SerializedName("errors")
    private List<? extends Object> errors;
}
