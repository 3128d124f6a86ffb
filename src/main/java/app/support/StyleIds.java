/*
 * Holds one compile-time integer constant, themeId.
 */
package app.support;

public final class StyleIds {
    public static final int themeId = 2131428524;
}
