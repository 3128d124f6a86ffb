package app.cards;

public final class LostStolenTagAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "app.cards.LostStolenReplacementViewModel";
}
