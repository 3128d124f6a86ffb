package verifyusername

import android.os.Bundle

/**
 * The username screen's navigation arguments: the error the screen before it sends back
 * ("error_message"), the lock duration ("lockDuration") and the count of wrong codes ("incorrectOTPAttempt")
 * that the actions back to it carry; each may be absent.
 */
class VerifyUsernameFragmentArgs(val errorMessage: String?, val secondaryMessage: String?, val userName: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyUsernameFragmentArgs(
            bundle.getString("error_message"), bundle.getString("lockDuration"), bundle.getString("incorrectOTPAttempt")
        )
    }
}
