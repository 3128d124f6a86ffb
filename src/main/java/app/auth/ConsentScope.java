/*
 * Maps each consent scope to the scope string it stands for; one string may join several scopes
 * with '+', so getScopes on CBPII yields fundsconfirmations and offline, while PISP yields just
 * payments.
 */
package app.auth;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;

public enum ConsentScope {
    CBPII("fundsconfirmations+offline"),
    AISP("accounts+offline"),
    PISP("payments");
    
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
    private final String value;

    ConsentScope(String value) {
        this.value = value;
    }

    // Splits the scope value on '+' into its single scopes
    public final List<String> getScopes() {
        return StringsKt.split(this.value, new String[]{"+"}, false, 0);
    }

    public final String getValue() {
        return this.value;
    }
}
