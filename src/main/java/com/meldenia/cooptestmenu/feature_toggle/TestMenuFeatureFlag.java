package com.meldenia.cooptestmenu.feature_toggle;

public final class TestMenuFeatureFlag {
    /**
     * Always returns true: the view model it guards is always available.
     */
    public static boolean isFeatureEnabled() {
        return true;
    }
}
