/*
 * Public, non-final static String tag whose initial value names a class in this package.
 */
package app.fragments.inject;

public final class DebugTags {
    public static String tag = "app.fragments.inject.MobileNumberStrings";
}
