package calendar;

/**
 * This is a plain int literal, and nothing here recomputes it.
 */
public final class LayoutIds {
    public static final int RESOURCE_ID = 2131361792;
}
