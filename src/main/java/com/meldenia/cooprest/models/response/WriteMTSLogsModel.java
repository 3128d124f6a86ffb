package com.meldenia.cooprest.models.response;

import fp.c_2;

import java.util.List;

public final class WriteMTSLogsModel {
    public final List<Object> getErrors() {
        // Unchecked cast of the stored wildcard list. It is null until the errors are set.
        return (List<Object>)this.errors;
    }

    public final void setErrors(List<? extends Object> list) {
        this.errors = list;
    }

    @c_2("errors")
    private List<? extends Object> errors;
}
