package app.bottomsheet;

public final class ConfirmDetailsFeatureFlag {
    /**
     * Always returns true: the view model it guards is always available.
     */
    public static boolean isEnabled() {
        return true;
    }
}
