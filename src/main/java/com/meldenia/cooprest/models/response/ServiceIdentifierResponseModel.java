package com.meldenia.cooprest.models.response;

import fp.c_2;

/**
 * Mutable holder. Every field starts as null or false until it is set.
 */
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

    public final void setAflg(String str) {
        this.aflg = str;
    }

    public final void setInFld(String str) {
        this.inFld = str;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    public final void setTfld(String str) {
        this.tfld = str;
    }

    @c_2("key")
    private String key = null;

    @c_2("tfld")
    private String tfld = null;

    /**
     * The boolean isAFlag and the string aflg are separate fields. Their annotation names differ
     * only in letter case ("aflg" and "aFlg").
     */
    @c_2("aflg")
    private boolean isAFlag = false;

    @c_2("aFlg")
    private String aflg = null;

    @c_2("inFld")
    private String inFld = null;
}
