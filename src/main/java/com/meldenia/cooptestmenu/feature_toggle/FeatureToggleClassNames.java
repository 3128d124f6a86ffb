package com.meldenia.cooptestmenu.feature_toggle;

/**
 * The field is static and not final, so any code can reassign it at run time.
 */
public final class FeatureToggleClassNames {
    // Fully qualified name of the feature toggle entry class.
    public static String entryClassName = "com.meldenia.cooptestmenu.feature_toggle.TestMenuViewModel";
}
