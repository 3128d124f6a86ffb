/*
 * Exposes one static string, equal in value to ScreenTags.TAG.
 */
package branovik;

public final class ScreenKeys {
    public static String TAG = "branovik.BranoVikViewModel";
}
