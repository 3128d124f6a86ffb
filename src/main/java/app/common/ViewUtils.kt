package app.common

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import ui.ClickGuard

/**
 * A click listener that lets one click through per second, so a double tap runs [action] once.
 */
fun View.setOneShotClickListener(action: (View) -> Unit) {
    val guard = ClickGuard()
    setOnClickListener { view -> if (guard.check()) action(view) }
}

/** Sets the margins of a view whose layout params have margins; other views are left alone. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.setMargins(left, top, right, bottom)
        layoutParams = params
    }
}

/**
 * Lets only characters that match [regex] into [editText], and at most [maxLength] of them when
 * a length is given.
 */
fun setRegexInputFilter(editText: EditText, regex: String, maxLength: Int?) {
    val pattern = Regex(regex)
    val characters = InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter { pattern.matches(it.toString()) }
        if (kept.length == end - start) null else kept
    }
    editText.filters = listOfNotNull(characters, maxLength?.let { InputFilter.LengthFilter(it) }).toTypedArray()
}

/** Extension form of [setRegexInputFilter], as the input views call it. */
@JvmName("setRegexInputFilterOn")
fun EditText.setRegexInputFilter(regex: String, maxLength: Int?) = setRegexInputFilter(this, regex, maxLength)
