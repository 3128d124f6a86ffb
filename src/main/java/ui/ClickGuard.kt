package ui

import android.os.SystemClock

/**
 * Lets one click through per [intervalMillis]: a second tap on a button while its first tap is
 * still being handled is dropped.
 */
class ClickGuard(private val intervalMillis: Long = 1000L) {
    private var lastClickMillis = 0L

    /** True, and starts a new interval, when the click may go ahead. */
    fun check(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickMillis != 0L && now - lastClickMillis < intervalMillis) return false
        lastClickMillis = now
        return true
    }

    /** The same check under the other names the screens use. */
    fun canClick(): Boolean = check()

    fun isAllowed(): Boolean = check()

    fun isClickAllowed(): Boolean = check()

    fun isReady(): Boolean = check()
}
