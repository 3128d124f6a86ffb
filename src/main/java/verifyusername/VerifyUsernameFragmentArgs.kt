package verifyusername

import android.os.Bundle

/**
 * The username screen's navigation arguments: the error the screen before it sends back
 * ("error_message"), a second line for it and a username to fill in; each may be absent.
 */
class VerifyUsernameFragmentArgs(val errorMessage: String?, val secondaryMessage: String?, val userName: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyUsernameFragmentArgs(
            bundle.getString("error_message"), bundle.getString("secondaryMessage"), bundle.getString("userName")
        )
    }
}
