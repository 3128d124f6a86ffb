package ui2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import app.common.UiHelper
import app.common.AppConfig
import app.resources2.AccountReviewConstants

/**
 * Defines how views create consistent dialog layouts.
 * <p>
 * Process: build themed dialogs through a shared factory contract.
 * Data: dialog text inputs and command callbacks.
 */
interface DialogFactory {
    /**
     * Create a Yes/No dialog using shared configuration.
     * <p>
     * Process: generate themed buttons and text handling through the factory.
     * Data: dialog copy inputs, theme colors, and command callbacks.
     */
    fun createDialogYesNo(
        context: Context,
        title: String,
        message: String,
        negativeText: String,
        positiveText: String,
        neutralColor: Int = AccountReviewConstants.dialogButtonColor,
        yesColor: Int = AccountReviewConstants.dialogButtonColor,
        commands: DialogCommands,
        neutralButtonText: String = "",
        spannableString: SpannableStringBuilder? = null
    ): AlertDialog = DialogBuilders.buildYesNoDialog(
        this, context, title, message, negativeText, positiveText, neutralColor, yesColor, commands,
        neutralButtonText, spannableString
    )

    /** The same dialog under the names most screens call it by. */
    fun buildYesNoDialog(
        context: Context,
        title: String,
        message: String,
        negativeText: String,
        positiveText: String,
        neutralColor: Int = AccountReviewConstants.dialogButtonColor,
        yesColor: Int = AccountReviewConstants.dialogButtonColor,
        commands: DialogCommands,
        neutralButtonText: String = "",
        spannableString: SpannableStringBuilder? = null
    ): AlertDialog = createDialogYesNo(
        context, title, message, negativeText, positiveText, neutralColor, yesColor, commands,
        neutralButtonText, spannableString
    )

    fun buildYesNoDialogWithDefaults(
        context: Context,
        title: String,
        message: String,
        negativeText: String,
        positiveText: String,
        neutralColor: Int = AccountReviewConstants.dialogButtonColor,
        yesColor: Int = AccountReviewConstants.dialogButtonColor,
        commands: DialogCommands,
        neutralButtonText: String = "",
        spannableString: SpannableStringBuilder? = null
    ): AlertDialog = createDialogYesNo(
        context, title, message, negativeText, positiveText, neutralColor, yesColor, commands,
        neutralButtonText, spannableString
    )

    /**
     * Callback interface for dialog button interactions.
     * <p>
     * Process: expose confirm/cancel/neutral hooks.
     * Data: none.
     */
    interface DialogCommands {
        /** Handle positive button click. */
        fun onPositiveClick() = DialogCommandsDefaults.onPositiveClickDefault(this)

        /**
         * Default implementations for DialogCommands behaviors.
         * <p>
         * Process: provide no-op defaults for dialog command hooks.
         * Data: none.
         */
        object DialogCommandsDefaults {
            /** Default no-op positive click handler. */
            fun onPositiveClickDefault(commands: DialogCommands) = Unit

            /** Default no-op negative click handler. */
            fun onNegativeClickDefault(commands: DialogCommands) = Unit
        }

        /** Handle negative button click. */
        fun onNegativeClick() {}
        /** Handle neutral button click. */
        fun onNeutralClick() {}
    }

    /**
     * Centralizes dialog construction logic for reuse.
     * <p>
     * Process: build themed AlertDialog instances from provided content.
     * Data: dialog text, colors, and command callbacks.
     */
    object DialogBuilders {
        /**
         * Build a Yes/No dialog with consistent theme styling.
         * <p>
         * Process: apply dialog text and attach command handlers.
         * Data: title, messages, button labels, colors, and callbacks.
         */
        fun buildYesNoDialog(
            factory: DialogFactory,
            context: Context,
            title: String,
            message: String,
            negativeText: String,
            positiveText: String,
            neutralColor: Int,
            yesColor: Int,
            commands: DialogCommands,
            neutralButtonText: String,
            spannableString: SpannableStringBuilder?
        ): AlertDialog {
            val builderL = AlertDialog.Builder(context)
            builderL.setTitle(title)
            // Not cancelable: back presses and outside taps do not close it, so every exit goes
            // through one of the three button callbacks.
            builderL.setCancelable(false)
            // A non-null spannableString replaces message entirely and keeps its spans; message is
            // then ignored.
            if (spannableString != null) builderL.setMessage(spannableString)
            else builderL.setMessage(message)

            // Each handler runs the command first and dismisses afterwards, so the command still
            // sees the dialog open.
            builderL.setNegativeButton(negativeText) { dialog, _ ->
                commands.onNegativeClick()
                dialog.dismiss()
            }
            builderL.setPositiveButton(positiveText) { dialog, _ ->
                commands.onPositiveClick()
                dialog.dismiss()
            }
            // The neutral button is always registered, so every DialogCommands implementation must
            // handle onNeutralClick.
            builderL.setNeutralButton(neutralButtonText) { dialog, _ ->
                commands.onNeutralClick()
                dialog.dismiss()
            }

            val alertNoInternet = builderL.create()
            // Buttons only exist once the dialog is shown, so their colors and casing are set in
            // the show listener rather than here.
            alertNoInternet.setOnShowListener {
                alertNoInternet.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(UiHelper.getThemeValue(context, neutralColor))
                alertNoInternet.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
                alertNoInternet.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(UiHelper.getThemeValue(context, yesColor))
                alertNoInternet.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
                // The neutral button takes yesColor, while neutralColor is applied to the negative
                // button above.
                alertNoInternet.getButton(DialogInterface.BUTTON_NEUTRAL)
                    .setTextColor(UiHelper.getThemeValue(context, yesColor))
                alertNoInternet.getButton(DialogInterface.BUTTON_NEUTRAL).isAllCaps = false
            }
            // The window is configured on the created dialog, which is returned unshown; the
            // caller calls show.
            AppConfig.getInstance().applyScreenSecurity(alertNoInternet.window)
            return alertNoInternet
        }
    }
}
