package com.meldenia.cooptestmenu.feature_toggle;

/**
 * Holds the same class name as FeatureToggleClassNames, so change both together.
 */
public final class FeatureToggleClassNamesAlt {
    // Fully qualified name of the feature toggle entry class.
    public static String entryClassName = "com.meldenia.cooptestmenu.feature_toggle.TestMenuViewModel";
}
