/*
 * Pairs two named TimerState instances, one for referrer work and one for lifecycle work, and lets
 * callers schedule, cancel or query each on its own. Scheduling wraps the task so it runs when
 * that timer fires, and the Boolean the timer passes is not used.
 */
package analytics.timer

class AdbTimerManager {
    companion object
    private val referrerTimer = TimerState("ADBReferrerTimer")
    private val lifecycleTimer = TimerState("ADBLifecycleTimer")
    private var active = false

    fun cancelLifecycleTimer() {
        lifecycleTimer.cancel()
    }

    fun cancelReferrerTimer() {
        referrerTimer.cancel()
    }

    fun isLifecycleTimerActive() = lifecycleTimer.isScheduled()
    fun isReferrerTimerActive() = referrerTimer.isScheduled()
    fun isActive() = active

    fun scheduleLifecycleTask(timeoutInMillis: Long, task: () -> Unit) {
        // If the lifecycle timer is already scheduled, TimerState ignores this call, so the task
        // is dropped rather than queued.
        lifecycleTimer.schedule(timeoutInMillis) { runLifecycleTask(task, it) }
    }

    fun scheduleReferrerTask(timeoutInMillis: Long, task: () -> Unit) {
        referrerTimer.schedule(timeoutInMillis) { runReferrerTask(task, it) }
    }

    private fun runLifecycleTask(task: () -> Unit, completed: Boolean) {
        task()
    }

    private fun runReferrerTask(task: () -> Unit, completed: Boolean) {
        task()
    }
}
