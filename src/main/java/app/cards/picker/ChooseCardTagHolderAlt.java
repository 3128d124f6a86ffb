package app.cards.picker;

public final class ChooseCardTagHolderAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "app.cards.picker.ChooseCardViewModel";
}
