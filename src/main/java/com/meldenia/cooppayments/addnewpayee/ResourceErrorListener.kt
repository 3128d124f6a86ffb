package com.meldenia.cooppayments.addnewpayee

import app.dialogs.ErrorDialogProvider.DialogCallback

/** Default handler for resource errors. */
class ResourceErrorListener : DialogCallback {
    /**
     * Back from the error dialog triggers no action here.
     */
    override fun onBack() {}
}
