/*
 * Exposes one public, reassignable static string holding the same class name as TagHolder.
 */
package app.flags;

public final class TagHolderAlt {
    public static String tag = "app.flags.ContactUsViewModel";
}
