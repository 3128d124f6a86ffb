/*
 * Lists feature flags, each carrying a fixed string key in the private key field; all keys but
 * MANAGE_CARD_MAX_CVV_24HR's start with "feature.".
 */
package feature.flags;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureFlag {
    PRODUCTS("feature.products"),
    ADDRESS_FINDER("feature.address_finder"),
    STATEMENTS("feature.statements"),
    NOTIFICATIONS("feature.notifications"),
    MANAGE_CARD("feature.manage_card"),
    MANAGE_CARD_MAX_CVV_24HR("pin_reminder.max_attempts_24h"),
    ONLINE_PAYMENTS("feature.payments.new_payee"),
    PAYMENT_HUB("feature.payments.payment_hub"),
    BANNERS("feature.banners");

    private final String key;

    FeatureFlag(String key) {
        this.key = key;
    }

    /**
     * Built from values() once at class initialization, giving a Kotlin EnumEntries list of all
     * nine constants.
     */
    private static final EnumEntries<FeatureFlag> lookup = EnumEntriesKt.enumEntries(values());
}
