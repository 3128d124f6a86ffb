/*
 * Gson-mapped response carrying a JWT, the lists of account and card identifiers in scope, and a
 * source string, each with a plain getter and setter. No field has an initialiser, so any key
 * missing from the JSON leaves null. The getters return the stored lists themselves, so changes
 * made through them alter this object.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class linkAndLaunchResponseModel {
    public final String getJwt() {
        return this.jwt;
    }

    public final List<String> getScopeAccounts() {
        return this.scopeAccounts;
    }

    public final List<String> getScopeCards() {
        return this.scopeCards;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public final void setScopeAccounts(List<String> list) {
        this.scopeAccounts = list;
    }

    public final void setScopeCards(List<String> list) {
        this.scopeCards = list;
    }

    public final void setSource(String source) {
        this.source = source;
    }
    @SerializedName("jwt")
    private String jwt;

    @SerializedName("scopeAccounts")
    private List<String> scopeAccounts;

    @SerializedName("scopeCards")
    private List<String> scopeCards;

    @SerializedName("source")
    private String source;
}
