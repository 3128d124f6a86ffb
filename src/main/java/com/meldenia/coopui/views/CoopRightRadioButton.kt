/*
 * Radio button whose construction only replaces its typeface with the secondary typeface supplied
 * by ThemeTypefaces for the given context.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.common.UiHelper
import typeface.ThemeTypefaces
import app.resources2.IntegerIds
import app.resources2.ViewIds

class CoopRightRadioButton : AppCompatRadioButton {
    /**
     * The only constructor takes an AttributeSet, so the view is built from layout XML or with
     * explicit attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setFont(context)
    }

    private fun setDefaultStyle(context: Context) {
        val padding = UiHelper.dpToPx(context, context.resources.getInteger(IntegerIds.radio_button_padding)).toInt()
        setPadding(padding,0, 0, 0)
        setButtonDrawable(context.getDrawable(ViewIds.radio_button_selector))
    }

    private fun setFont(context: Context){
        // The typeface property setter of TextView applies the font to the button's label text.
        typeface = ThemeTypefaces.getSecondaryTypeface(context)
    }
}
