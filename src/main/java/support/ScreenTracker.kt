package support

import android.app.Activity
import com.adobe.marketing.mobile.MobileCore

/** Reports the screen the user is on to analytics, named after its activity. */
class ScreenTracker {
    fun track(activity: Activity) {
        MobileCore.trackState(activity.javaClass.simpleName, null)
    }

    companion object {
        val tracker = ScreenTracker()
    }
}
