/*
 * Enum whose entries each hold a mutable page path string made of '>'-separated levels.
 */
package com.meldenia.coopcore.analytics_playbook.notifications

enum class NotificationsPagesEnum( var page:String) {
    PREVIOUS_PAGE("[brand]>app>profile"),
    NOTIFICATION_SETTINGS_PROMPT("[brand]>app>profile>manage notifications"),
    LEAVE_APP_PROMPT("[brand]>app>profile>manage notifications>leave app")

}
