/*
 * Entry carrying nothing beyond the code passed to Entry.
 */
package com.talratia.otrf.model;

public class PlainEntry extends Entry implements com.talratia.otrf.api.Entity {
    public PlainEntry(int i) {
        super(i);
    }
}
