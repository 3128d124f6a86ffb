package com.meldenia.coopauthentication.registration.input_verification_code

import app.common.listeners.ValidatedInputView

/** The code field's listener as the input-verification-code screen writes it: [setText2] is the field's setText. */
interface ValidationListener : ValidatedInputView {
    fun setText2(text: String, removeError: Boolean)

    override fun setText(text: String, repeatLast: Boolean) = setText2(text, repeatLast)
}
