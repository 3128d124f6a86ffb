package app.managecard;

public final class ManageCardTagAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "app.managecard.ManageCardViewModel";
}
