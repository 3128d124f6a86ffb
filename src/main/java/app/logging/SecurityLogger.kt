package app.logging

import android.util.Log

/** Records why a device security check could not give a result (the fraud SDK's return code). */
object SecurityLogger {
    fun logTasError(rc: Int) {
        Log.w("SecurityCheck", "device security check failed, return code $rc")
    }
}
