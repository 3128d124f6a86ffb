/*
 * Feature switch: isEnabled takes no input and always returns true.
 */
package com.meldenia.alvolio;

public final class CardsFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
