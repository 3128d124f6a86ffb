/*
 * A single flag check that returns true unconditionally.
 */
package com.meldenia.cooptestmenu.feature_toggle;

public final class FeatureToggles2 {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
