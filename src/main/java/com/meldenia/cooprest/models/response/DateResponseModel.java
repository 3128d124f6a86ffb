package com.meldenia.cooprest.models.response;

import json.JsonKey;

public final class DateResponseModel {

    /**
     * Date and time kept as received text, with no parsing or format check here.
     */
    @JsonKey("DateTime")
    private String dateTime;

    public final String getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(String model) {
        this.dateTime = model;
    }
}
