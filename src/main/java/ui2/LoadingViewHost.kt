package ui2

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.common.listeners.LoadingDialog

/**
 * Defines how views manage loading indicators for async work.
 * <p>
 * Process: centralize loading dialog status transitions.
 * Data: LoadingDialog instance and LoadingViewStatus values.
 */
interface LoadingViewHost {
    /** LoadingDialog instance used for progress display. */
    val progressBar: LoadingDialog?

    /** Default status application for a view. */
    fun Fragment.setLoadingViewStatus(
        status: LoadingViewStatus,
    ) = LoadingViewHostDefaults.applyLoadingStatus(this@LoadingViewHost, this, status)

    /**
     * Default implementations for LoadingViewHost behaviors.
     * <p>
     * Process: apply loading status changes, optionally posting them to the main thread.
     * Data: LoadingViewStatus updates.
     */
    object LoadingViewHostDefaults {
        /** Show or hide the loading dialog based on status. */
        fun applyLoadingStatus(
            host: LoadingViewHost,
            receiver: Fragment,
            status: LoadingViewStatus,
        ) {
            when (status) {
                // progressBar is nullable, so with no dialog both show and hide do nothing.
                LoadingViewStatus.VISIBLE -> host.progressBar?.show()
                LoadingViewStatus.HIDDEN -> host.progressBar?.dismiss()
            }
        }

        /** Post loading status update to the main thread. */
        fun postLoadingStatus(
            host: LoadingViewHost,
            receiver: Fragment,
            status: LoadingViewStatus,
        ) {
            // Posting lets callers use any thread. The update runs later on the main thread, in
            // post order, and goes through the host's defaultLoadingViewStatus rather than
            // applyLoadingStatus.
            Handler(Looper.getMainLooper()).post {
                with(host) { receiver.setLoadingViewStatus(status) }
            }
        }
    }
}
