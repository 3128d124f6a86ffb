package app.errordialog;

import hq.a_2;
import hq.b_2;

public enum PageSlot {
    CURRENT_PAGE,
    PREVIOUS_PAGE;

    /**
     * Built from values(), so it follows the order the constants are declared in.
     */
    private static final a_2<PageSlot> entries = b_2.a(values());
}
