package app.fragments.inject;

public final class FeatureFlags {

    /**
     * Always reports the feature as enabled.
     */
    public static boolean isEnabled() {
        return true;
    }
}
