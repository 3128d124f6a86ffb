package com.meldenia.coopui.pinview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import app.payment.callbacks.PaymentCallbacks

/**
 * A masked field for a 6-digit passnumber. Once the last digit is typed, the whole PIN is handed to
 * the listener's onError, which is how the screens receive a finished entry.
 */
class PinTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val pinChildEditText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
        isFocusableInTouchMode = true
    }

    private var listener: PaymentCallbacks? = null

    init {
        addView(pinChildEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        pinChildEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val pin = s?.toString().orEmpty()
                if (pin.length == PIN_LENGTH) listener?.onError(pin)
            }
        })
    }

    fun setPinViewListener(listener: PaymentCallbacks) {
        this.listener = listener
    }

    fun setPIN(pin: String) {
        pinChildEditText.setText(pin)
    }

    fun getPIN(): String = pinChildEditText.text.toString()

    companion object {
        const val PIN_LENGTH = 6
    }
}
