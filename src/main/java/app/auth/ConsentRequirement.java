package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries a lowercase string, returned by getType.
 */
public enum ConsentRequirement {
    REQUIRE("require");
    
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
    private final String value;

    ConsentRequirement(String str) {
        this.value = str;
    }

    public final String getType() {
        return this.value;
    }
}
