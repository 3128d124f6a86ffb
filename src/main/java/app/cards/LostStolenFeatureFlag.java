package app.cards;

public final class LostStolenFeatureFlag {
    /**
     * Always returns true: the view model it guards is always available.
     */
    public static boolean isEnabled() {
        return true;
    }
}
