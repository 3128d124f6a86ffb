package extensions

import android.view.View
import app.format.hideKeyboard

/** Hides the soft keyboard shown for this view's window. */
fun View.hideSoftKeyboard() = hideKeyboard(context, this)
