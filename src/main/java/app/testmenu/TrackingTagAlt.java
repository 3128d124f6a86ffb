/*
 * Exposes one public, reassignable static string holding the same class name as TrackingTag.
 */
package app.testmenu;

public final class TrackingTagAlt {
    public static String tag = "app.testmenu.TestMenuViewModel";
}
