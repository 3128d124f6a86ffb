/*
 * Exposes one public, reassignable static string holding a fully qualified class name.
 */
package app.testmenu;

public final class TrackingTag {
    public static String tag = "app.testmenu.TestMenuViewModel";
}
