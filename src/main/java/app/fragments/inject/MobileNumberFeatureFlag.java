package app.fragments.inject;

public final class MobileNumberFeatureFlag {
    /**
     * Always returns true: the view model it guards is always available.
     */
    public static boolean isEnabled() {
        return true;
    }
}
