package push

import android.content.Context
import app.session3.SessionManager
import com.adobe.marketing.mobile.MobileCore

/** Keeps the device's push token and registers it with Adobe, which sends the marketing pushes. */
class PushTokenRepository private constructor(private val context: Context) {

    fun registerPushToken(token: String) {
        SessionManager.getInstance(context).saveFcmToken(token)
        MobileCore.setPushIdentifier(token)
    }

    companion object {
        fun getInstance(context: Context) = PushTokenRepository(context.applicationContext)
    }
}
