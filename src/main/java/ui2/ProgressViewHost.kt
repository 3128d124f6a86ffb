package ui2

import androidx.fragment.app.Fragment
import app.common.listeners.SpinnerDialog

/**
 * Defines how views manage a shared progress indicator.
 * <p>
 * Process: control the progress dialog via a simple status contract.
 * Data: SpinnerDialog instance and ProgressViewStatus values.
 */
interface ProgressViewHost {
    /** SpinnerDialog instance used to drive progress UI. */
    val progressBar: SpinnerDialog

    /** Set progress to hidden or visible. */
    fun setProgressStatus(receiver: Fragment, status: ProgressViewStatus, millis: Int, message: String) =
        ProgressViewHostDefaults.applyProgressStatus(this, receiver, status, millis, message)

    /**
     * Default implementations for ProgressViewHost behaviors.
     * <p>
     * Process: encapsulate default status handling and delegation.
     * Data: arguments forwarded to progressBar.
     */
    object ProgressViewHostDefaults {
        /** Show or hide the progress dialog based on status. */
        fun applyProgressStatus(
            host: ProgressViewHost,
            receiver: Fragment,
            status: ProgressViewStatus,
            millis: Int,
            message: String
        ) {
            // Only VISIBLE uses millis and message; HIDDEN dismisses the dialog and ignores both.
            when (status) {
                ProgressViewStatus.VISIBLE -> host.progressBar.show(millis, message)
                ProgressViewStatus.HIDDEN -> host.progressBar.dismiss()
            }
        }

        /** Delegate to setProgressStatus for default handling. */
        fun delegateProgressStatus(
            host: ProgressViewHost,
            receiver: Fragment,
            status: ProgressViewStatus,
            millis: Int,
            message: String
        ) {
            // This calls the host's own setProgressStatus, so a host whose setProgressStatus calls
            // back into this method recurses without end. applyProgressStatus is the variant that
            // drives progressBar directly.
            host.setProgressStatus(receiver, status, millis, message)
        }
    }
}
