package ui2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.common.CoopError as AppError
import app.common.UiHelper
import app.format.Translator
import app.resources2.AccountReviewConstants

/**
 * Defines how views show alert and guidance dialogs.
 * <p>
 * Process: centralize alert dialog creation and styling contracts.
 * Data: dialog strings, contexts, and callback handlers.
 */
interface AlertDialogHost : Translator {
    /** Show a “no internet” dialog with a back action. */
    fun showAlertDialogWithBackButton(
        error: AppError,
        context: Context,
        onPositiveButtonClick: () -> Unit = {},
    ) = AlertDialogHostDefaults.showNoInternetDialog(this, error, context, onPositiveButtonClick)

    /** [showAlertDialogWithBackButton] for this error, with the default back action. */
    fun AppError.showAlertDialogWithBackButtonDefaults(context: Context) = showAlertDialogWithBackButton(this, context)

    /** An "Error" dialog with the error's message and an OK button. */
    fun showAlertDialog(error: AppError, context: Context) =
        AlertDialogHostDefaults.showErrorDialog(this, error, context)

    fun showAlertDialog(error: Error, context: Context) =
        AlertDialogHostDefaults.showErrorDialogFromThrowable(this, error, context)

    /** A message dialog whose one button only closes it. */
    fun showAlertDialog(error: AppError, context: Context, title: String, message: String, buttonText: String) =
        AlertDialogHostDefaults.showMessageDialog(this, error, context, title, message, buttonText)

    /** A dialog whose one button closes it and finishes the activity with RESULT_OK. */
    fun showAlertDialogWithCloseActivityOption(
        error: AppError, context: Context, title: String, message: String, buttonText: String,
    ) = AlertDialogHostDefaults.showExitDialog(this, error, context, title, message, buttonText)

    fun showAlertDialogWithPositiveNegativeCTA(
        error: AppError, context: Context, title: String, message: String,
        positiveCTA: String, negativeCTA: String, callback: AlertCallback,
    ) = AlertDialogHostDefaults.showTwoButtonDialog(this, error, context, title, message, positiveCTA, negativeCTA, callback)

    fun showAlertDialogWithCallback(
        error: AppError, context: Context, title: String, message: String, positiveCTA: String, callback: AlertCallback,
    ) = AlertDialogHostDefaults.showConfirmDialog(this, error, context, title, message, positiveCTA, callback)

    fun showFrozenCardReminderDialog(
        error: AppError, context: Context, title: String, message: String, secondaryCta: String, callback: AlertCallback,
    ) = AlertDialogHostDefaults.showOptionsDialog(this, error, context, title, message, secondaryCta, callback)

    /**
     * Default implementations for AlertDialogHost behaviors.
     * <p>
     * Process: provide reusable alert dialog construction helpers.
     * Data: dialog labels, callbacks, and theme attributes.
     */
    object AlertDialogHostDefaults {
        /**
         * Display a "no internet" dialog with back action.
         * <p>
         * Process: build translated dialog, style the positive button,
         * and invoke the provided callback.
         * Data: AppError, Context, and completion handler.
         */
        fun showNoInternetDialog(
            host: AlertDialogHost,
            error: AppError,
            context: Context,
            onPositiveButtonClick: () -> Unit,
        ) {
            // Title, message and button label come from the host's Translator keys for the given
            // context.
            val builder = AlertDialog.Builder(context)
            builder.setTitle(host.translate("i18n.common.alertTitleNoInternet.text", context))
            builder.setMessage(host.translate("i18n.common.alertDescriptionNoInternet.text", context))
            // Not cancelable: back presses and outside taps are ignored, so only the Back button
            // closes it.
            builder.setCancelable(false)

            // Here the dialog is dismissed before the callback runs, the reverse of the confirm
            // dialogs below.
            builder.setPositiveButton(host.translate("i18n.common.back", context)) { dialog, _ ->
                dialog.dismiss()
                onPositiveButtonClick()
            }

            val alertNoInternet = builder.create()
            // The button exists only after show, so styling is done in the show listener;
            // getButton before show finds no button.
            alertNoInternet.setOnShowListener {
                // Style the positive button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            }
            if (!alertNoInternet.isShowing) {
                alertNoInternet.show()
            }
        }

        /**
         * Displays a single-button dialog that invokes the callback's confirm action
         * when the positive button is clicked, then dismisses the dialog.
         * 
         * Process: create dialog builder, display with single positive button, apply theme styling, show dialog
         * Data: AppError, Context, dialog title, message text, button label, and AlertCallback
         */
        fun showConfirmDialog(
            host: AlertDialogHost,
            error: AppError,
            context: Context,
            title: String,
            message: String,
            positiveButton: String,
            callback: AlertCallback,
        ) {
            // Assigned once below; the show listener reads it only after the dialog is shown, by
            // which time it is set.
            var alertNoInternet: AlertDialog
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setCancelable(false)
            builder.setMessage(message)
            // onConfirm runs while the dialog is still open, and dismissal follows.
            builder.setPositiveButton(positiveButton) { dialog, _ ->
                callback.onConfirm()
                dialog.dismiss()
            }
            alertNoInternet = builder.create()
            alertNoInternet.setOnShowListener {
                // Style the positive button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            }
            // show needs a context that can host a window, such as an Activity.
            alertNoInternet.show()
        }

        /**
         * Displays a single-button exit dialog. When the positive button is clicked,
         * the dialog is dismissed and, if the context is an Activity, its result is set
         * to RESULT_OK and it is finished.
         * 
         * Process: create exit dialog builder, display alert with positive button that finishes activity, apply theme styling, show dialog
         * Data: AppError, Context, dialog title, message text, button label
         */
        fun showExitDialog(
            host: AlertDialogHost,
            error: AppError,
            context: Context,
            title: String,
            message: String,
            positiveButton: String,
        ) {
            var alertNoInternet: AlertDialog
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setCancelable(false)
            builder.setMessage(message)
            // Dismiss comes first, so the dialog is closed before the Activity finishes.
            builder.setPositiveButton(positiveButton) { dialog, _ ->
                dialog.dismiss()

                // Only an Activity is finished with RESULT_OK. Any other context, including a
                // wrapper around an Activity, only closes the dialog.
                if (context is Activity) {
                    context.setResult(Activity.RESULT_OK)
                    context.finish()
                }
            }
            alertNoInternet = builder.create()
            alertNoInternet.setOnShowListener {
                // Style the positive button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            }
            alertNoInternet.show()
        }

        /**
         * Displays a two-button dialog with configurable button labels and callback actions.
         * The positive button invokes the confirm action and the negative button the cancel action.
         * 
         * Process: create two-button dialog builder, display with positive and negative buttons, apply theme styling to both buttons, show dialog
         * Data: AppError, Context, dialog title, message text, positive button label, negative button label, and AlertCallback
         */
        fun showTwoButtonDialog(
            host: AlertDialogHost,
            error: AppError,
            context: Context,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String,
            callback: AlertCallback,
        ) {
            var alertNoInternet: AlertDialog
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setCancelable(false)
            builder.setMessage(message)

            builder.setPositiveButton(positiveButton) { dialog, _ ->
                callback.onConfirm()
                dialog.dismiss()
            }

            // onCancel is reached only from this button, since the dialog cannot be cancelled by
            // back presses or outside taps.
            builder.setNegativeButton(negativeButton) { dialog, _ ->
                callback.onCancel()
                dialog.dismiss()
            }

            alertNoInternet = builder.create()
            // Both buttons share alertButtonColor and lose all-caps, so neither is visually
            // favored.
            alertNoInternet.setOnShowListener {
                // Style the negative button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false

                // Style positive button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            }
            alertNoInternet.show()
        }

        /**
         * Displays a single-button dialog that invokes the callback's confirm action
         * when the positive button is clicked, then dismisses the dialog.
         * 
         * Process: create options dialog builder, display with single positive button, apply theme styling, show dialog
         * Data: AppError, Context, dialog title, message text, button label, and AlertCallback
         */
        fun showOptionsDialog(
            host: AlertDialogHost,
            error: AppError,
            context: Context,
            title: String,
            message: String,
            positiveButton: String,
            callback: AlertCallback,
        ) {
            var alertNoInternet: AlertDialog
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setCancelable(false)
            builder.setMessage(message)
            // Same behavior as showConfirmDialog: onConfirm runs before dismissal.
            builder.setPositiveButton(positiveButton) { dialog, _ ->
                callback.onConfirm()
                dialog.dismiss()
            }
            alertNoInternet = builder.create()
            alertNoInternet.setOnShowListener {
                // Style the positive button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            }
            alertNoInternet.show()
        }

        /**
         * Delegates to the Translator default implementation.
         */
        fun translateWithNewlines(
            host: AlertDialogHost,
            key: String,
            context: Context,
        ): String =
            host.translate(key, context)

        /**
         * Displays an "Error" dialog showing the error's message with an "OK" button.
         */
        fun showErrorDialog(
            host: AlertDialogHost,
            error: AppError,
            context: Context,
        ) {
            var alertNoInternet: AlertDialog
            val builder = AlertDialog.Builder(context)
            // Title and button label are fixed English strings, unlike the translated no-internet
            // dialog.
            builder.setTitle("Error")
            builder.setCancelable(false)
            builder.setMessage(error.message)
            // OK only dismisses; no callback is involved.
            builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            alertNoInternet = builder.create()
            alertNoInternet.setOnShowListener {
                // Style the positive button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            }
            alertNoInternet.show()
        }

        /**
         * Displays a message dialog with a single acknowledgment button.
         * The dialog is dismissed when the user clicks the positive button.
         * 
         * Process: create message dialog builder, display with single button, apply theme styling, show dialog
         * Data: AppError, Context, title, message, and button label
         */
        fun showMessageDialog(
            host: AlertDialogHost,
            error: AppError,
            context: Context,
            title: String,
            message: String,
            positiveButton: String,
        ) {
            var alertNoInternet: AlertDialog
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setCancelable(false)
            builder.setMessage(message)
            // The button only closes the dialog; no callback is involved.
            builder.setPositiveButton(positiveButton) { dialog, _ -> dialog.dismiss() }
            alertNoInternet = builder.create()
            alertNoInternet.setOnShowListener {
                // Style the positive button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            }
            alertNoInternet.show()
        }

        /**
         * Displays an "Error" dialog showing the error's localized message with an "OK" button.
         */
        fun showErrorDialogFromThrowable(
            host: AlertDialogHost,
            error: Error,
            context: Context,
        ) {
            var alertNoInternet: AlertDialog
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Error")
            builder.setCancelable(false)
            // localizedMessage falls back to message unless the Error subclass overrides it.
            builder.setMessage(error.localizedMessage)
            builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            alertNoInternet = builder.create()
            alertNoInternet.setOnShowListener {
                // Style the positive button
                alertNoInternet
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, AccountReviewConstants.alertButtonColor))
                alertNoInternet.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            }
            alertNoInternet.show()
        }
    }

    /**
     * Callback object for handling dialog button clicks
     */
    fun interface AlertCallback {
        /** Called when positive button is clicked */
        fun onConfirm()
        /** Called when negative button is clicked */
        fun onCancel() {}

        /**
         * Default implementations for AlertCallback behaviors.
         * <p>
         * Process: provide no-op default for onConfirm.
         * Data: none.
         */
        object AlertCallbackDefaults {
            /** Default no-op confirm handler. */
            fun onConfirmDefault(callback: AlertCallback) {
            }
        }
    }
}
