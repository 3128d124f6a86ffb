package decimal;

import enums.EntryList;
import enums.EntryLists;

/**
 * Order matters: VALUE_LOOKUP is built from values(), which follows declaration order.
 */
public enum DecimalPlaces {
    NO_DECIMAL,
    ZERO_DP,
    ONE_DP,
    TWO_DP;

    private static final EntryList VALUE_LOOKUP = EntryLists.entriesOf(DecimalPlaces.values());
}
