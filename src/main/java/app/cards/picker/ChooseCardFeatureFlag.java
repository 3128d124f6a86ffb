package app.cards.picker;

public final class ChooseCardFeatureFlag {
    /**
     * Always returns true: the view model it guards is always available.
     */
    public static boolean isEnabled() {
        return true;
    }
}
