package app.security;

public final class LegacyFragmentNamesAlt {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String className = "app.injection2.SecurityUpdateViewModel";
}
