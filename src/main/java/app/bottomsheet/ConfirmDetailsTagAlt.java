package app.bottomsheet;

public final class ConfirmDetailsTagAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "app.bottomsheet.ConfirmDetailsViewModel";
}
