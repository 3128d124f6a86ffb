/*
 * Turns an incoming push-notification payload into a pending request to open a URL in either an
 * in-app web view or an external browser. checkIntentForNotificationData pulls the payload from
 * intent extras and hands it to processPayload, which records it in companion-object state shared
 * by every instance in the process. Later, openExternalBrowser or openInternalBrowser reads that
 * state and acts only if its own type matches. Whichever one acts clears isNotificationReceived
 * first, so each stored payload is opened at most once. Nothing opens unless the intent check has
 * run before these calls.
 */
package com.meldenia.coopcomponents.notifications

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.auth.AppLinksSession
import app.common.SharedPrefsHolder
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.ui.common.BrowserDialogHost
import com.meldenia.coopcomponents.adobe.AJOPushNotificationDataModel
import webview.WebViewLauncher

open class NotificationRouter : BrowserDialogHost {
    /**
     * A null payload returns at once and leaves earlier stored data untouched. A non-null payload
     * always wipes the previous one and ends any app-link session. It is kept only when its type
     * is one of the two browser types and the notifications preference is exactly true; a null
     * preference counts as disabled.
     */
    private fun processPayload(context: Context, payload: AJOPushNotificationDataModel?) {
        payload?.let {
            adobePushNotificationDataModel = null // Remove any previous notification data
            // Checked before clearSession, because once the session is cleared the app-link state
            // is no longer there to read.
            if (AppLinksSession.isCurrentAppLink()) {
                PaymentsRestrictionState.isRestricted = true
            }
            AppLinksSession.clearSession()
            if ((it.type == "internal_browser" || it.type == "external_browser") && SharedPrefsHolder.getSharedPrefs(context).isNotificationsEnabled() == true) {
                adobePushNotificationDataModel = payload
                isNotificationReceived = true
                isNotificationHandled = true
            }
        }
    }

    fun checkIntentForNotificationData(context: Context, extras: Bundle?) {
        if (extras != null) {
            if (extras.containsKey(ADOBE_PUSH_NOTIFICATION_DATA)) {
                val payloadObject =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and above this uses the typed overload; older releases only
                        // have the untyped call, which is deprecated.
                        extras.getParcelable(
                            ADOBE_PUSH_NOTIFICATION_DATA,
                            AJOPushNotificationDataModel::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable<AJOPushNotificationDataModel>(ADOBE_PUSH_NOTIFICATION_DATA)
                    }
                processPayload(context, payloadObject)
            }
        }
    }

    fun openExternalBrowser(context: Context) {
        if (isNotificationReceived) {
            val notificationData = adobePushNotificationDataModel
            if (notificationData != null) {
                val externalBrowserType = notificationData.type ?: ""
                if (externalBrowserType == "external_browser") {
                    isNotificationReceived = false
                    // The flag is cleared before the call, so a second call does nothing even if
                    // this one fails to open anything.
                    isExternalBrowserAvailable(
                        context,
                        notificationData.url.toString(),
                    )
                }
            }
        }
    }

    fun openInternalBrowser(context: Context) {
        if (isNotificationReceived) {
            val notificationData = adobePushNotificationDataModel
            if (notificationData != null) {
                // When the payload has no adb_title, the URL is shown as the title instead.
                val title = notificationData.adb_title ?: notificationData.url
                val internalBrowserType = notificationData.type ?: ""
                if (internalBrowserType == "internal_browser") {
                    isNotificationReceived = false
                    WebViewLauncher(context, title, url = notificationData.url).launch()
                }
            }
        }
    }

    companion object {
        /**
         * These live in the companion object, so every router instance reads and writes the same
         * pending payload.
         */
        var adobePushNotificationDataModel: AJOPushNotificationDataModel? = null
        var isNotificationReceived: Boolean = false
        var isNotificationHandled: Boolean = false

        const val ADOBE_PUSH_NOTIFICATION_DATA = "adobe_push_notification_data"
    }
}
