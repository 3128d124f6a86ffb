/*
 * Starts the notification settings screen from whatever context it was given.
 */
package com.meldenia.coopcomponents.notifications

import android.content.Context
import android.content.Intent

class NotificationsCoordinator(private val context: Context) {
    fun start() {
        val intent = Intent(context, NotificationSettingsActivity::class.java)
        context.startActivity(intent)
    }
}
