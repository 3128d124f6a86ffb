/*
 * Builds the tap action for Adobe push notifications received through Firebase messaging.
 * createPendingIntent wraps the payload in an intent, picks a random request code and routes by
 * session state and payload type. Browser types go to another package's launch intent, a
 * PIN-verified session goes to the accounts screen, and other cases go to the authentication
 * screen. Each route stores its intent in LoginUserData and adds push tracking details. The result
 * is written to the shared pendingIntent field and returned from there.
 */
package com.meldenia.mainapp.features.native_tests.adobe

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.adobe.marketing.mobile.Messaging
import com.meldenia.coopcomponents.adobe.AJOPushNotificationDataModel
import com.meldenia.coopcomponents.adobe.AdobeFCMService
import com.meldenia.coopcomponents.data.LoginUserData
import com.google.firebase.messaging.RemoteMessage
import app.common.SessionState
import java.util.Random

class TestCoopAdobeFCMService : AdobeFCMService() {

    /**
     * Set by launchInAppBrowser and by the branches of createPendingIntent, then returned from
     * there; it is not cleared between messages.
     */
    private var pendingIntent: PendingIntent? = null

    /**
     * Launch in-app browser for push notifications
     *
     * @param bundle the bundle
     */
    private fun launchInAppBrowser(bundle: Bundle, randomID: Int, remoteMessage: RemoteMessage) {
        // Targets a fixed package's launch intent; if that package is not installed this is null,
        // and the extras and action calls are skipped.
        val intentForPackage = packageManager.getLaunchIntentForPackage("com.cooperativebank.bank")
        intentForPackage?.putExtras(bundle)
        intentForPackage?.putExtra("INTENT_FROM_PUSH", true)
        // A timestamp action makes each intent differ under Intent.filterEquals, so a new
        // notification does not reuse an earlier one's pending intent.
        intentForPackage?.action = System.currentTimeMillis().toString()
        pendingIntent = PendingIntent.getActivities(
            this,
            randomID,
            arrayOf(intentForPackage),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        intentForPackage?.let { attachJsonPayloadToBrowserIntent(remoteMessage, it) }
    }

    /**
     * Attach json payload to browser intent
     *
     * @param remoteMessage the remote message
     */
    private fun attachJsonPayloadToBrowserIntent(remoteMessage: RemoteMessage, intent: Intent) {
        // Keeps the intent in shared login data; tracking details are added only when the message
        // has an id.
        LoginUserData.intent = intent
        remoteMessage.messageId?.let {
            Messaging.addPushTrackingDetails(
                intent,
                it,
                remoteMessage.data
            )
        }
    }

    /**
     * Launch notification activity
     *
     * @param intent the intent
     * @return the pending intent
     */
    private fun launchNotificationActivity(
        intent: Intent,
        randomID: Int
    ): PendingIntent {
        intent.action = System.currentTimeMillis().toString()
        return PendingIntent.getActivities(
            this, randomID, arrayOf(intent),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Create pending intent
     *
     * @param payload the ajo push notification data model
     * @param message the remote message
     * @return the pending intent
     */
    override fun createPendingIntent(
        payload: AJOPushNotificationDataModel,
        message: RemoteMessage
    ): PendingIntent? {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("adobe_push_notification_data", payload)
        intent.putExtras(bundle)
        intent.putExtra("INTENT_FROM_PUSH", true)
        val pendingIntentRandom = Random()
        // Request code in 0..543253; together with the timestamp action, it keeps separate
        // notifications from sharing one PendingIntent.
        val pendingIntentRandomID = pendingIntentRandom.nextInt(543254)
        // True for both internal_browser and external_browser, false for any other type or null.
        val isExternalBrowser = isBrowserType(payload.type)
        if (SessionState.getInstance()
                .isPinVerified() && !isExternalBrowser
        ) { // Pin verified and intent is not an external or internal browser.
            // Example: a verified session with type null opens the accounts screen.
            intent.setClassName(applicationContext, "com.meldenia.coopdashboard.accounts.AccountsActivity")
            pendingIntent = launchNotificationActivity(intent, pendingIntentRandomID)
            attachJsonPayloadToBrowserIntent(message, intent)
        } else {
            if (
                (!SessionState.getInstance()
                    .isPinVerified()) ||
                SessionState.getInstance()
                    .isPinVerified()
            ) {
                // Example: type internal_browser opens the other package's launch intent with the
                // payload bundle, whatever the PIN state.
                if (isExternalBrowser && (payload.type
                        ?: "") == "internal_browser"
                ) {
                    launchInAppBrowser(bundle, pendingIntentRandomID, message)
                    return pendingIntent
                }
            }
            if (isExternalBrowser && (payload.type
                    ?: "") == "external_browser"
            ) { // External Browser
                launchInAppBrowser(bundle, pendingIntentRandomID, message)
                return pendingIntent
            }
            // Reached for a non-browser payload with no verified PIN, so the user is sent to
            // authentication.
            if (!SessionState.getInstance()
                    .isPinVerified() && !isExternalBrowser
            ) { //  logged out. Take to login page
                intent.setClassName(applicationContext, "com.meldenia.coopauthentication.AuthenticationActivity")
                pendingIntent = launchNotificationActivity(intent, pendingIntentRandomID)
                attachJsonPayloadToBrowserIntent(message, intent)
            }
        }
        return pendingIntent
    }

    /**
     * Is browser type
     *
     * @param action the action
     * @return boolean
     */
    fun isBrowserType(action: String?): Boolean {
        // Only the two exact lowercase strings count; any other value, including a different case,
        // is false.
        if (action.isNullOrEmpty()) {
            return false
        }
        return if (action == "external_browser") {
            true
        } else action == "internal_browser"
    }
}
