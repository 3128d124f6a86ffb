package calendar;

/**
 * These are plain int literals, and nothing here recomputes them.
 */
public final class DrawableIds {
    public static final int ICON_FIRST = 2131231050;
    public static final int ICON_SECOND = 2131231061;
    public static final int ICON_THIRD = 2131231063;
    public static final int ICON_FOURTH = 2131231178;
}
