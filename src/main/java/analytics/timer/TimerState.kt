/*
 * Wraps a java.util.Timer so that at most one delayed callback is pending at a time, guarded by a
 * private lock. schedule starts a fresh named Timer only when nothing is pending. The timer task
 * clears the flag and stops its own Timer before calling back with true, and cancel stops the
 * current Timer and clears the flag. Failures are logged, not thrown.
 */
package analytics.timer

import com.adobe.marketing.mobile.AdobeCallback
import java.util.Timer
import kotlin.concurrent.timerTask
import com.adobe.marketing.mobile.services.Log as Logger

class TimerState(
    private val debugName: String
) {
    companion object
    private val lock = Any()
    private var timer: Timer? = null
    /**
     * Read and written only under lock, and it gates schedule so a second call while one is
     * pending is ignored.
     */
    private var scheduled = false

    fun cancel() {
        synchronized(lock) {
            try {
                timer?.cancel()
                Logger.debug("Analytics", "TimerState", "%s timer was canceled", debugName)
            } catch (e: Exception) {
                Logger.warning(
                    "Analytics",
                    "TimerState",
                    "Error cancelling %s timer, failed with error: (%s)",
                    debugName,
                    e
                )
            }

            // Cleared even when cancelling threw, so a later schedule can start again.
            scheduled = false
        }
    }

    fun isScheduled(): Boolean {
        synchronized(lock) {
            return scheduled
        }
    }

    fun schedule(timeoutInMillis: Long, callback: AdobeCallback<Boolean>) {
        synchronized(lock) {
            if (!scheduled) {
                scheduled = true

                try {
                    // The timer is stored before scheduling so a later cancel() can stop it
                    val newTimer = Timer(debugName)
                    timer = newTimer
                    newTimer.schedule(timerTask {
                        // Clearing the flag before the callback, which runs outside the lock, lets
                        // the callback schedule again at once.
                        synchronized(lock) {
                            scheduled = false
                            // Stops this one-shot Timer's thread once its only task has run.
                            newTimer.cancel()
                        }
                        callback.call(true)
                    }, timeoutInMillis)

                    Logger.debug(
                        "Analytics",
                        "TimerState",
                        "%s timer scheduled having timeout %s ms",
                        debugName,
                        timeoutInMillis
                    )
                } catch (e: Exception) {
                    Logger.warning(
                        "Analytics",
                        "TimerState",
                        "Error creating %s timer, failed with error: (%s)",
                        debugName,
                        e
                    )
                }
            } else {
                Logger.trace("Analytics", "TimerState", "Timer has already started.")
            }
        }
    }
}
