/*
 * Sets an activity's transition animations, using overrideActivityTransition from API 34 and
 * overridePendingTransition below that.
 */
package decimal

import android.app.Activity
import android.os.Build

@Suppress("DEPRECATION")
fun Activity.overrideTransition(opType: Int, enterAnim: Int, exitAnim: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) overrideActivityTransition(opType, enterAnim, exitAnim)
    else overridePendingTransition(enterAnim, exitAnim)
}
