/*
 * Shows a network-error screen. onCreate inflates a row layout as the content and then opens a
 * dialog through the AlertDialogHost interface. The dialog gets a CoopError whose message is the
 * same network-error title string used as the dialog title. The other three overrides add nothing
 * of their own: each passes its arguments unchanged to the interface's default implementation. To
 * change how the dialogs behave, change AlertDialogHost, not this class.
 */
package com.meldenia.coopui.network_error

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import binding3.IncludedRowBinding
import app.common.CoopError
import app.resources2.StringIds
import ui2.AlertDialogHost

class NetworkErrorActivity : AppCompatActivity(), AlertDialogHost{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(IncludedRowBinding.inflate(layoutInflater).root)
        val error = CoopError(message = resources.getString(StringIds.networkErrorTitle))

        showAlertDialogWithCloseActivityOption(
            error,
            this,
            resources.getString(StringIds.networkErrorTitle),
            resources.getString(StringIds.networkErrorMessage),
            resources.getString(StringIds.closeButtonLabel)
        )
    }
    override fun showAlertDialogWithBackButton(error: CoopError, context: Context, onBackButtonClicked: () -> Unit){
        super.showAlertDialogWithBackButton(error, context, onBackButtonClicked)
    }
    override fun showAlertDialogWithCloseActivityOption(
        error: CoopError,
        context: Context,
        title: String,
        message: String,
        buttonLabel: String,
    ){
        super.showAlertDialogWithCloseActivityOption(
            error,
            context,
            title,
            message,
            buttonLabel
        )

    }
    override fun translate(labelToTranslate: String, context: Context): String {
        return super.translate(labelToTranslate, context)
    }
}
