/*
 * Holds a single integer resource id as a compile-time constant.
 */
package app.navigation3;

public final class NavigationResources {
    public static final int navigationHostId = 2131429305;
}
