package app.restriction;

public final class RestrictionTagAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "app.restriction.RestrictionViewModel";
}
