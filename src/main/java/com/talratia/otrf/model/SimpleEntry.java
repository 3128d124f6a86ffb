/*
 * Entry carrying nothing beyond the code passed to Entry.
 */
package com.talratia.otrf.model;

public class SimpleEntry extends Entry implements com.talratia.otrf.api.Entity {
    public SimpleEntry(int i) {
        super(i);
    }
}
