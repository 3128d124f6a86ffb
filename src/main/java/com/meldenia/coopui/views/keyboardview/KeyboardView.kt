package com.meldenia.coopui.views.keyboardview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The space the passcode screen keeps for its keypad; digits are typed into the PIN field itself. */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
