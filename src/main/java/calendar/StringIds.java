/*
 * Four string resource IDs kept as fixed int literals, not read from R.
 */
package calendar;

public final class StringIds {
    public static final int STRING_FIRST = 2131886084;
    public static final int STRING_SECOND = 2131886086;
    public static final int STRING_THIRD = 2131886099;
    public static final int STRING_FOURTH = 2131886100;
}
