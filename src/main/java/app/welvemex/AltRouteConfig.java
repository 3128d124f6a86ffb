/*
 * Holds a public, non-final static string naming a view-model class.
 */
package app.welvemex;

public final class AltRouteConfig {
    public static String target = "app.welvemex.WelveMexViewModel";
}
