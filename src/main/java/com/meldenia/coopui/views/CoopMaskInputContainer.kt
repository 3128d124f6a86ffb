/*
 * Adds an optional input mask on top of the outlined field by attaching a MaskedTextWatcher to the
 * inherited edit text. It can read the text back without the mask.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import app.resources2.MaskedTextWatcher

open class CoopMaskInputContainer : CoopInputContainerWithOutline {
    private var maskWatcher: MaskedTextWatcher? = null

    /**
     * Only the attribute constructor exists, so instances come from XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The old watcher is always detached first, so masks never stack. Null or "" removes masking
     * entirely.
     */
    var mask: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                textInputEditText.removeTextChangedListener(maskWatcher)
                maskWatcher = null
            } else {
                textInputEditText.removeTextChangedListener(maskWatcher)
                maskWatcher =
                    MaskedTextWatcher(
                        textInputEditText,
                        value,
                    )
                textInputEditText.addTextChangedListener(maskWatcher)
            }
        }

    /**
     * Returns the unmasked text when a mask is active, and the shown text otherwise.
     */
    fun getRawText(): String {
        val editable = textInputEditText.text
        return maskWatcher?.unmask(editable) ?: editable.toString()
    }
}
