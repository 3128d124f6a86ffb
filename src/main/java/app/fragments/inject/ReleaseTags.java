/*
 * Public, non-final static String tag with the same initial value as DebugTags.tag.
 */
package app.fragments.inject;

public final class ReleaseTags {
    public static String tag = "app.fragments.inject.MobileNumberStrings";
}
