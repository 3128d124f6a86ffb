/*
 * Groups int constants by prefix: ATTR_ values are small codes, and ATTRS_ arrays hold larger id
 * values. Codes from different groups reuse the same numbers, so a value alone does not tell which
 * group it came from.
 */
package app.styleable;

public final class StyleableIds {
    /**
     * ALIGN codes run 0 to 3 and GRAVITY codes 4 to 7; with ORIENTATION at 8 and 9 and ORDER at
     * 10, together they cover 0 to 10 once each.
     */
    public static final int ATTR_ALIGN_CENTER = 2;
    public static final int ATTR_ALIGN_END = 3;
    public static final int ATTR_ALIGN_NONE = 0;
    public static final int ATTR_ALIGN_START = 1;
    public static final int ATTR_GRAVITY_BOTTOM = 7;
    public static final int ATTR_GRAVITY_END = 6;
    public static final int ATTR_GRAVITY_START = 5;
    public static final int ATTR_GRAVITY_TOP = 4;
    /**
     * MODE reuses 0 to 3, so ATTR_MODE_END and ATTR_ALIGN_CENTER are both 2, as are ATTR_SIZE and
     * ATTR_WRAP_MULTI.
     */
    public static final int ATTR_MODE_BOTTOM = 3;
    public static final int ATTR_MODE_END = 2;
    public static final int ATTR_MODE_START = 1;
    public static final int ATTR_MODE_TOP = 0;
    public static final int ATTR_ORDER = 10;
    public static final int ATTR_ORIENTATION_H = 8;
    public static final int ATTR_ORIENTATION_V = 9;
    public static final int ATTR_SIZE = 2;
    /**
     * ATTR_STATE_OFF and ATTR_STATE_ON_DEFAULT share 0.
     */
    public static final int ATTR_STATE_OFF = 0;
    public static final int ATTR_STATE_ON = 1;
    public static final int ATTR_STATE_ON_DEFAULT = 0;
    /**
     * The entries in each array are in ascending order.
     */
    public static final int[] ATTRS_BORDER = {16844014, 2130968608, 2130969557, 2130970029};
    public static final int[] ATTRS_FRAME = {16842755, 16843245, 2130968668, 2130969628};
    public static final int[] ATTRS_LABEL = {16842753, 16842960, 2130969723};
    public static final int[] ATTRS_MAIN = {16842960, 2130969116, 2130969175, 2130969186, 2130969389, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969717};
    public static final int[] ATTRS_PADDING = {2130969803};
    public static final int ATTR_WRAP_MULTI = 2;
    public static final int ATTR_WRAP_REVERSE = 3;
    public static final int ATTR_WRAP_SINGLE = 1;
}
