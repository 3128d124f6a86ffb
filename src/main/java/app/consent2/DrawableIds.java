/*
 * Holds three fixed int constants, each named as a drawable id.
 */
package app.consent2;

public final class DrawableIds {
    public static final int iconFirst = 2131231039;
    public static final int iconSecond = 2131231059;
    public static final int iconThird = 2131231089;
}
