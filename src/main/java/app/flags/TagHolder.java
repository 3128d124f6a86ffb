/*
 * Exposes one public, reassignable static string holding a fully qualified class name.
 */
package app.flags;

public final class TagHolder {
    public static String tag = "app.flags.ContactUsViewModel";
}
