package sellarex

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Moves the focus from [field] on to the next of [fields] once [field] holds its one digit. */
class DigitTextWatcher(private val field: EditText, private val fields: Array<EditText>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val next = fields.indexOf(field) + 1
        if (s?.length == 1 && next < fields.size) fields[next].requestFocus()
    }
}
