/*
 * Entry that adds one fixed integer value to the code.
 */
package com.talratia.otrf.model;

public class IntEntry extends Entry implements com.talratia.otrf.api.Entity {
    protected final int value;

    public IntEntry(int i, int i2) {
        super(i);
        this.value = i2;
    }
}
