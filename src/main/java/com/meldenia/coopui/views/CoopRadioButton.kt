/*
 * Radio button that, on construction, applies a fixed text appearance, a padding taken from a dp
 * resource and a custom selector drawable.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.common.UiHelper
import app.resources2.AppStyles
import app.resources2.IntegerIds
import app.resources2.ViewIds

class CoopRadioButton : AppCompatRadioButton {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setDefaultStyle(context)
    }

    private fun setDefaultStyle(context: Context) {
        super.setTextAppearance(AppStyles.RadioButtonText)
        // The resource integer is treated as dp, converted to pixels and truncated by toInt.
        val padding = UiHelper.dpToPx(context, context.resources.getInteger(IntegerIds.radio_button_padding)).toInt()
        // The right padding is a fixed 5 pixels and is not scaled for screen density, unlike the
        // other three sides.
        setPadding(padding, padding, 5, padding)
        setButtonDrawable(context.getDrawable(ViewIds.radio_button_selector))
    }
}
