/*
 * Exposes one static string, equal in value to ScreenKeys.TAG.
 */
package branovik;

public final class ScreenTags {
    public static String TAG = "branovik.BranoVikViewModel";
}
