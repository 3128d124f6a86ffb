/*
 * Gson-mapped holder for a service identifier response, with five fields filled from JSON keys and
 * each exposed by a plain getter and setter. A key missing from the JSON leaves its field at the
 * initial null or false.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

public final class ServiceIdentifierResponseModel {
    public final String getAflg() {
        return this.aflg;
    }

    public final String getInFld() {
        return this.inFld;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getTfld() {
        return this.tfld;
    }

    public final boolean isAFlag() {
        return this.isAFlag;
    }

    public final void setAFlag(boolean value) {
        this.isAFlag = value;
    }

    public final void setAflg(String aflg) {
        this.aflg = aflg;
    }

    public final void setInFld(String inFld) {
        this.inFld = inFld;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setTfld(String tfld) {
        this.tfld = tfld;
    }

    @SerializedName("key")
    private String key = null;

    @SerializedName("tfld")
    private String tfld = null;

    /**
     * Gson matches key names case-sensitively, so the lowercase "aflg" key fills this boolean,
     * which isAFlag reads. The "aFlg" key below fills the String that getAflg returns.
     */
    @SerializedName("aflg")
    private boolean isAFlag = false;

    @SerializedName("aFlg")
    private String aflg = null;

    @SerializedName("inFld")
    private String inFld = null;
}
