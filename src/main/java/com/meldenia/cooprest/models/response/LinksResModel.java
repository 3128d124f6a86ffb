/*
 * Holds the link under the JSON key "Self" as plain text, with a getter and a setter.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

public class LinksResModel {

    @SerializedName("Self")
    private String self;

    public final String getSelf() {
        return this.self;
    }

    public final void setSelf(String self) {
        this.self = self;
    }
}
