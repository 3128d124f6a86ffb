package app.format

import android.content.Context
import android.view.View

/** Hides the keyboard shown for the window of [view]; the picker view's two-argument form. */
fun hideKeyboard(context: Context, view: View) {
    object : KeyboardController {}.run { context.hideKeyboard(view) }
}
