package app.transfer;

import hq.a_2;
import hq.b_2;

public enum TransferDirection {
    /**
     * Declaration order fixes each constant's ordinal() and the order values() passes to ENTRIES.
     */
    NONE,
    FROM,
    TO;

    private static final a_2 ENTRIES = b_2.a(values());
}
