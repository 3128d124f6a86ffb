/*
 * Holds one int id as a compile-time constant, inlined wherever used.
 */
package app.resid;

public final class LayoutIds {
    public static final int LAYOUT_ROOT = 2131429303;
}
