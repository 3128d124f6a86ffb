/*
 * A round button with a fixed text style, whose background is chosen from a type attribute read
 * once at construction. The raw attribute string is kept in state and compared as text to pick one
 * of three backgrounds.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.resources2.AppStyles
import app.resources2.StyleableAttrs
import app.resources2.ViewIds

class CoopCircularButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatButton(context, attrs) {

    private var state = "0"

    init {
        applyAttributes(context, attrs = attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val types = context.obtainStyledAttributes(attrs, StyleableAttrs.coopCircularButton)
            // An unset attribute becomes the string "null" through toString. That matches neither
            // "1" nor "2", so it selects the default background. Values are compared as text, so
            // "01" also gets the default.
            state = types.getString(StyleableAttrs.coopCircularButtonType).toString()
            types.recycle()
        }
        var buttonStyle: Int
        var buttonBackground: Int
        if (attrs == null) {
            buttonStyle = AppStyles.circularButtonText
            buttonBackground = ViewIds.circularButtonDefaultBackground
        } else {
            if (state == "1") {
                buttonStyle = AppStyles.circularButtonText
                buttonBackground = ViewIds.circularButtonStyleOneBackground
            } else if (state == "2") {
                buttonStyle = AppStyles.circularButtonText
                buttonBackground = ViewIds.circularButtonStyleTwoBackground
            } else {
                buttonStyle = AppStyles.circularButtonText
                buttonBackground = ViewIds.circularButtonDefaultBackground
            }
        }
        super.setTextAppearance(buttonStyle)
        super.setBackground(context.getDrawable(buttonBackground))
    }
}
