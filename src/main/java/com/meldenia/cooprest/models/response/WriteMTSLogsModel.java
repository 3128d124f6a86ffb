/*
 * Gson-mapped response carrying only an errors list, which is null when the key is absent;
 * getErrors returns it through an unchecked cast to List<Object> without copying.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WriteMTSLogsModel {
    public final List<Object> getErrors() {
        return (List<Object>)this.errors;
    }

    public final void setErrors(List<? extends Object> list) {
        this.errors = list;
    }

    @SerializedName("errors")
    private List<? extends Object> errors;
}
