package app.format

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

interface KeyboardController {

    /**
     * Shows/Hide keyboard for current activity
     */
    fun Activity.showKeyboardForActivity() {
        // When nothing has focus, a new detached View stands in; showKeyboard never reads the view
        // anyway.
        showKeyboard(currentFocus ?: View(this))
    }

    fun Activity.hideKeyboardForActivity() {
        hideKeyboard(currentFocus ?: View(this))
    }

    /**
     * Shows/Hide keyboard for a Fragment
     */
    fun Fragment.showKeyboardForFragment() {
        // Does nothing when the fragment has no view or is not attached to an activity.
        view?.let { fragmentView -> activity?.showKeyboard(fragmentView) }
    }

    fun Fragment.hideKeyboardForFragment() {
        view?.let { fragmentView -> activity?.hideKeyboard(fragmentView) }
    }

    /**
     * Requests focus for the given view and, if it got the focus, shows the soft input for it
     * using the InputMethodManager of the view's context.
     */
    /** The fragment forms of the two calls above, as the screens make them. */
    fun showKeyboard(fragment: Fragment) = fragment.showKeyboardForFragment()

    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboardForFragment()

    fun Context.showSoftInputForView(view: View) {
        // Soft input is requested only if the view actually took focus.
        if (view.requestFocus()) {
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(view, 0)
        }
    }

    /**
     * Makes the keyboard visible for the activity given as context.
     */
    fun Context.showKeyboard(view: View) {
        (this as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Hides the keyboard shown for the window of the given view.
     */
    fun Context.hideKeyboard(view: View) {
        // The hide request targets the window of the given view, not necessarily the activity's
        // focused view.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
