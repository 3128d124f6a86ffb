/*
 * Lists the destinations a banner deep link can name, each paired with a readable label in value,
 * plus the shared key constant deep_link_destination.
 */
package com.meldenia.coopcomponents.adobe.banner

enum class BannerDeepLinkDestination(val value: String) {
    PRODUCTS_HUB("Products hub"),
    CREDIT_CARD_HUB("Credit Card hub"),
    CREDIT_CARD_3YR_FR_CC_STEP_1("Credit Card 3yr FR CC Step 1"),
    SAVINGS_HUB("Savings hub"),
    SAVINGS_ONLINE_SAVER_STEP_1("Savings Online Saver Step 1"),
    MY_SETTINGS_AND_DETAILS("My settings and details"),
    PERSONAL_DETAILS("Personal details"),
    MARKETING_PREFERENCES("Marketing preferences"),
    NOTIFICATIONS("Notifications");

    companion object {

        const val DESTINATION_KEY = "deep_link_destination"
    }
}
