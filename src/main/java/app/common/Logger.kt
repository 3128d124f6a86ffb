package app.common

import android.util.Log

/** Logs errors that have no exception to go with them. */
object Logger {
    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
