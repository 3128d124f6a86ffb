/*
 * Abstract base that stores the integer code every entry subclass passes up.
 */
package com.talratia.otrf.model;

public abstract class Entry implements com.talratia.otrf.api.Entity {
    protected final int code;

    public Entry(int i) {
        this.code = i;
    }
}
