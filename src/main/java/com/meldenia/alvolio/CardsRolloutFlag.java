/*
 * Rollout switch: isEnabled takes no input and always returns true.
 */
package com.meldenia.alvolio;

public final class CardsRolloutFlag {

    public static boolean isEnabled() {
        return true;
    }
}
