package app.bottomsheet;

public final class ConfirmDetailsTag {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "app.bottomsheet.ConfirmDetailsViewModel";
}
