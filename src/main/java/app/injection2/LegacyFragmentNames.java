package app.injection2;

public final class LegacyFragmentNames {
    /**
     * Holds the same string as FragmentNames.className; the field is not final.
     */
    public static String className = "app.injection2.SecurityUpdateViewModel";
}
