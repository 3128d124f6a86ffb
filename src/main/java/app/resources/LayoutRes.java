/*
 * Exposes a single fixed layout resource identifier as a constant.
 */
package app.resources;

public final class LayoutRes {

    public static final int layoutId = 0x7f030004;
}
