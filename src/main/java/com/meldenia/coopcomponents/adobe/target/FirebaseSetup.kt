/*
 * Wraps Firebase Messaging, and init must run before the other calls. setupFirebase acts only when
 * native login is enabled and init has already run: it fetches the FCM token asynchronously and
 * passes a successful result to Adobe MobileCore as the push identifier. Calling deleteToken
 * before init throws, because the lateinit field is still unset.
 */
package com.meldenia.coopcomponents.adobe.target

import app.common.AppConfig
import app.common.Logger2
import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseSetup {

    private lateinit var firebaseMessaging: FirebaseMessaging

    fun deleteToken() {
        firebaseMessaging.deleteToken()
    }

    fun init() {
        firebaseMessaging = FirebaseMessaging.getInstance()
    }

    fun setupFirebase() {
        if (AppConfig.instance.isNativeLoginEnabled)
            if (::firebaseMessaging.isInitialized)
                firebaseMessaging
                    .token
                    .addOnCompleteListener { task: Task<String?> ->
                        if (task.isSuccessful && task.isComplete) {
                            val fcmToken: String? = task.result
                            MobileCore.setPushIdentifier(fcmToken)
                            Logger2.instance.logVerbose("Token", "fcmToken: $fcmToken")
                        }
                    }
    }

}
