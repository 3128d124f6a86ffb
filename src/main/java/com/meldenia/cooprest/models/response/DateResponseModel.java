/*
 * Holds one date-time value from the JSON key "DateTime" as unparsed text, with a getter and a
 * setter.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

public final class DateResponseModel {

    @SerializedName("DateTime")
    private String dateTime;

    public final String getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
