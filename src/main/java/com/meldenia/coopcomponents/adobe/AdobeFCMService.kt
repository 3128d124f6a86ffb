/*
 * Receives Firebase push messages, turns their data map into a push model, and posts a system
 * notification when the app is not in the foreground, the payload is valid and a user is logged
 * in. Subclasses supply the tap action through createPendingIntent. onMessageReceived runs the
 * checks in order, and then showNotification parses the data again, sets request headers and
 * theme, registers the channel and posts. Each new token is passed to the push token repository.
 */
package com.meldenia.coopcomponents.adobe

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import common.ApiResult
import app.common.AppConfig
import app.session3.SessionManager
import app.common.SharedPrefsHolder
import app.common.UiHelper
import json.AdobeJsonParser
import json.AdobeParseException
import decimal.getLanguage
import app.json.JsonConverter
import push.PushTokenRepository
import app.resources2.AccountReviewConstants
import app.resources2.AppStyles
import app.resources.NotificationStrings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import java.util.HashMap
import java.util.Random

abstract class AdobeFCMService : FirebaseMessagingService() {

    companion object {
        /**
         * Round-trips the data map through JSON: it builds a JSONObject from the string pairs,
         * serializes it and hands the text to AdobeJsonParser. Only AdobeParseException is caught,
         * logged and turned into a null result, and any other exception reaches the caller.
         */
        fun parseAdobeNotificationData(data: Map<String, String>): AJOPushNotificationDataModel? {
            val adobeJsonParser = AdobeJsonParser()

            val jsonObj = JSONObject(data)
            var payload: AJOPushNotificationDataModel? = null
            // Create a JSON String and try to convert it back
            try {
                payload = adobeJsonParser.parse(jsonObj.toString(), AJOPushNotificationDataModel::class.java)
            } catch (parseException: AdobeParseException) {
                parseException.printStackTrace()
            }
            return payload
        }

        /**
         * Maps with the supplied JsonConverter, and any Exception thrown while mapping becomes a
         * failed ApiResult with a null second argument instead of propagating.
         */
        fun <T> parseAdobePushData(mapper: JsonConverter, json: String, type: Class<T>): ApiResult<T> {
            return try {
                val response = mapper.fromJson(json, type)
                return ApiResult.success(response)
            } catch (e: Exception) {
                ApiResult.fromException(e, null)
            }
        }
    }

    /**
     * Assumes background until shown otherwise. It flips to false only when a process with
     * foreground importance lists this app's package. For example, if only a cached process holds
     * the package, the result stays true.
     */
    private fun isAppInBackground(): Boolean {
        var isInBackground = true
        val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val runningProcesses = am.runningAppProcesses
        runningProcesses.forEach { processInfo ->
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                processInfo.pkgList.forEach { activeProcess ->
                    if (activeProcess == applicationContext.packageName)
                        isInBackground = false
                }
            }
        }
        return isInBackground
    }

    protected abstract fun createPendingIntent(
        model: AJOPushNotificationDataModel,
        remoteMessage: RemoteMessage
    ): PendingIntent?

    private fun isValid(remoteMessage: RemoteMessage): Boolean {
        // Parses the data separately from showNotification, and a parse failure (a null model)
        // counts as invalid.
        val data = remoteMessage.data
        val model = parseAdobeNotificationData(data)
        return model?.isValid() ?: false
    }

    /**
     * Registers the channel before notify uses its id. Calling it again with the same id
     * re-submits the name, description and default importance.
     */
    private fun setupChannel(notificationManager: NotificationManager, channelId: String) {
        val adminChannelName = getString(NotificationStrings.channelName)
        val adminChannelDescription = getString(NotificationStrings.channelDescription)
        val adminChannel = NotificationChannel(channelId, adminChannelName, NotificationManager.IMPORTANCE_DEFAULT)
        adminChannel.description = adminChannelDescription
        notificationManager.createNotificationChannel(adminChannel)
    }

    /**
     * Applies the flavor theme that matches the current language so that later theme attribute
     * lookups read from it. A language that matches neither flavor leaves the theme unchanged.
     */
    private fun setupTheme() {
        val language = applicationContext.getLanguage()
        when (language) {
            AppConfig.getInstance().getPrimaryFlavor() -> applicationContext.theme.applyStyle(
                AppStyles.primaryTheme,
                true
            )
            AppConfig.getInstance().getSecondaryFlavor() -> applicationContext.theme.applyStyle(
                AppStyles.secondaryTheme,
                true
            )
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val model = parseAdobeNotificationData(data)
        // Copies the raw data map into the session's request headers. This runs whether or not the
        // model parsed.
        SessionManager.getInstance(applicationContext).setRequestHeaders(HashMap(remoteMessage.data))
        model?.apply {
            // Must run before the two attribute lookups below, because they read from the theme.
            setupTheme()
            val notificationIconAttr = UiHelper.getThemeResourceId(
                applicationContext,
                AccountReviewConstants.notificationColorAttr
            )
            val notificationTextAttr =
                UiHelper.getThemeValue(applicationContext, AccountReviewConstants.notificationTextAttr)

            val channelId = getString(NotificationStrings.channelId)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // A missing title or body falls back to empty text. The tap action comes from the
            // subclass and may be null.
            val builder = NotificationCompat.Builder(this@AdobeFCMService, channelId)
                .setSmallIcon(notificationIconAttr)
                .setColor(notificationTextAttr)
                .setContentTitle(this.adb_title ?: "")
                .setContentText(this.adb_body ?: "")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(createPendingIntent(this, remoteMessage))

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            setupChannel(notificationManager, channelId)

            // A fresh random id for each post keeps a new notification from replacing an earlier
            // one, unless the ids happen to collide.
            notificationManager.notify(Random().nextInt(), builder.build())
        }

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Foreground apps and invalid payloads are dropped before the login preference is read.
        if (!isAppInBackground() || !isValid(remoteMessage))
            return

        // A null login state counts as logged out.
        if(SharedPrefsHolder.Factory.getPreferences(applicationContext).isLoggedIn() ?: false)
            showNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token is handed to the repository for registration.
        PushTokenRepository.getInstance(applicationContext).registerPushToken(token)
    }

}
