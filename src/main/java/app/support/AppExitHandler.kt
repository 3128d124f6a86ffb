package app.support

import android.app.Activity
import androidx.navigation.ActivityNavigator

/** Closes an exit from a journey the way the app closes a back press: the pending pop animations are applied. */
object AppExitHandler {
    fun onAppExit(activity: Activity) = ActivityNavigator.applyPopAnimationsToPendingTransition(activity)
}
