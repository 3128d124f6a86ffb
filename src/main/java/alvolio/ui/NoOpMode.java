package alvolio.ui;

import hq.EnumEntries;
import hq.EnumEntriesKt;

/**
 * NONE is the sole constant, so entries always holds exactly one element.
 */
public enum NoOpMode {
    NONE;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
