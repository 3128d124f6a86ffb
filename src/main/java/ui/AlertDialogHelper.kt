package ui

import ui2.AlertDialogHost

/** The name some screens give the alert dialogs of [AlertDialogHost] and their callback. */
interface AlertDialogHelper : AlertDialogHost {
    interface AlertCallback : AlertDialogHost.AlertCallback
}
