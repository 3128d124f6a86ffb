/*
 * Entry that adds one fixed string value to the code.
 */
package com.talratia.otrf.model;

public class StringEntry extends Entry implements com.talratia.otrf.api.Entity {
    protected final String value;

    public StringEntry(int i, String str) {
        super(i);
        this.value = str;
    }
}
