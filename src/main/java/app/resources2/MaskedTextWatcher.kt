/*
 * Formats a text field's input against a mask as the user types. Mask characters that
 * HashCharMatcher accepts are input slots, and every other mask character is a literal inserted
 * into the text. Each edit triggers afterTextChanged, which rewrites the whole Editable through
 * applyMask. unmask reverses the formatting by keeping only characters at slot positions. The
 * isUpdating flag matters because the rewrite itself fires the watcher again.
 */
package app.resources2

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class MaskedTextWatcher(private val editText: TextInputEditText, private val mask: String) : TextWatcher {

    private var isUpdating = false

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        /* None */
    }

    override fun afterTextChanged(editable: Editable?) {
        if (isUpdating) return

        // The flag set around applyMask makes the nested callback caused by its replace return at
        // once instead of recursing.
        isUpdating = true
        applyMask(editable)
        isUpdating = false
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        /* None */
    }

    /**
     * The input index advances with every mask position, so each slot reads the character at the
     * same index; with mask "##-##" and text "12-34" it returns "1234". Returns null for null or
     * empty input, and slots past the end of the text are skipped.
     */
    fun unmask(editable: Editable?): String? {
        if (editable.isNullOrEmpty()) {
            return null
        }

        return StringBuilder().apply {
            var inputIndex = 0
            val editableLength = editable.length
            val length = mask.length

            for (i in 0 until length) {
                val currentChar = mask[i]

                if (inputIndex < editableLength && HashCharMatcher.isHash(currentChar)) {
                    append(editable[inputIndex])
                }

                inputIndex++
            }
        }.toString()
    }

    fun applyMask(editable: Editable?) {
        if (editable.isNullOrEmpty()) {
            return
        }

        val currentFilters = editable.filters
        // Filters are lifted so they cannot reject or alter the rewritten text, and they are
        // restored at the end.
        editable.filters = emptyArray<InputFilter>()

        val builder = StringBuilder()
        // Mask positions consume input from the front of this list, and input left over after the
        // mask ends is dropped.
        val remainingChars = editable.toMutableList()

        val length = mask.length

        for (i in 0 until length) {
            val currentChar = mask[i]

            if (remainingChars.isNotEmpty()) {
                @Suppress("VariableNaming")
                var _currentChar = remainingChars.first()

                // A slot first discards leading non-letter, non-digit input, then takes the next
                // character. With mask "##-##", input "12--3" becomes "12-3": the literal consumes
                // one dash and the slot discards the second.
                if (HashCharMatcher.isHash(currentChar)) {
                    if (!_currentChar.isLetterOrDigit()) {
                        val iterator = remainingChars.iterator()

                        while (iterator.hasNext()) {
                            _currentChar = iterator.next()
                            if (_currentChar.isLetterOrDigit()) {
                                break
                            } else {
                                iterator.remove()
                            }
                        }
                    }

                    if (remainingChars.isNotEmpty()) {
                        builder.append(_currentChar)
                        remainingChars.removeAt(0)
                    }
                } else {
                    // A literal is emitted while input remains and consumes the next input
                    // character only when they match, so "1234" becomes "12-34". Once input runs
                    // out, trailing literals are not added, so "12" stays "12".
                    builder.append(currentChar)

                    if (currentChar == _currentChar) {
                        remainingChars.removeAt(0)
                    }
                }
            }
        }

        val currentEditableLength = editable.length
        val nextEditableLength = builder.length

        editable.replace(0, currentEditableLength, builder, 0, nextEditableLength)

        // The caret is moved only when the text shrank, and it goes past any literals that follow
        // its current position.
        if (nextEditableLength < currentEditableLength) {
            val cursorPosition = findNextCursorPosition(editable, editText.selectionStart)

            editText.setSelection(cursorPosition)
        }

        editable.filters = currentFilters
    }

    /**
     * Starts one past the cursor and adds one for each literal before the next slot, then clamps
     * to the text length. With mask "##-##" and cursor 2, it skips the dash and returns 4, or the
     * text length if that is shorter.
     */
    private fun findNextCursorPosition(editable: Editable?, cursorPosition: Int): Int {
        if (editable.isNullOrEmpty()) {
            return cursorPosition
        }

        var nextCursorPosition = cursorPosition + 1

        for (i in cursorPosition until mask.length) {
            if (HashCharMatcher.isHash(mask[i])) {
                break
            }

            nextCursorPosition++
        }

        return if (nextCursorPosition < editable.length) {
            nextCursorPosition
        } else {
            editable.length
        }
    }
}
