package com.meldenia.cooppayments.addnewpayee

import ui2.AlertDialogHost
import com.meldenia.coopcomponents.base.SessionTimeoutActivity

/** Logs the user out through the hosting activity when the alert is confirmed. */
class LogoutListener(private val fragment: AddNewPayeeFragment) : AlertDialogHost.AlertCallback {
    /**
     * No-op if the fragment is detached or its activity is another type.
     */
    override fun onConfirm() {
        (fragment.activity as? SessionTimeoutActivity)?.logoutUser()
    }
}
