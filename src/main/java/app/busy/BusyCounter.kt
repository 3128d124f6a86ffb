package app.busy

import callbacks.Callback

/**
 * Counts pending work and calls a callback once the count is zero or less.
 */
class BusyCounter {

    private var count = 0
    private var onIdle: Callback<Unit>? = null

    /** Increase the count by 1. */
    @Synchronized
    fun acquire() {
        count += 1
    }

    /**
     * Decrease the count by 1.
     * If the count is zero or less then call [onIdle].
     */
    @Synchronized
    fun release() {
        // The count can go below zero, and each such release calls onIdle again.
        count -= 1
        notifyIfIdle()
    }

    /** Callback called whenever the count is zero or less; called at once if that is already so. */
    @Synchronized
    fun setOnIdle(callback: Callback<Unit>) {
        this.onIdle = callback
        notifyIfIdle()
    }

    private fun notifyIfIdle() {
        // When reached from release, the callback runs while this object's lock is held.
        if (count <= 0) this.onIdle?.invoke()
    }
}
