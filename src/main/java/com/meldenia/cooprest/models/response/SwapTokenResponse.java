package com.meldenia.cooprest.models.response;

import fp.c_2;

import java.util.List;

public final class SwapTokenResponse {
    /**
     * Unchecked cast of the stored wildcard list. It is null until the errors are set.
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

    @c_2("jwtToken")
    private String jwtToken;

    @c_2("errors")
    private List<? extends Object> errors;
}
