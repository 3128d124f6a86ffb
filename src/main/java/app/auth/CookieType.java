/*
 * Tells login cookies apart from consent cookies; the constants carry no data.
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CookieType {
    LOGIN_COOKIES,
    CONSENT_COOKIES;
    
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
