/*
 * Styles a SwitchCompat at construction with a text appearance, custom track and thumb drawables,
 * and padding taken from an integer dp resource.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import app.common.UiHelper
import app.resources2.AppStyles
import app.resources2.IntegerIds
import app.resources2.ViewIds

class CoopSwitchButton(context: Context, attrs: AttributeSet) : SwitchCompat(context, attrs) {

    init {
        setDefaultStyle(context)
    }

    private fun setDefaultStyle(context: Context) {
        super.setTextAppearance(AppStyles.switchTextAppearance)

        val padding = UiHelper.dpToPx(
            context, context.resources.getInteger(IntegerIds.switchPadding).toFloat()
        ).toInt()

        // The end padding is a fixed 5 pixels, while the other three sides use the converted
        // resource value.
        setPadding(padding, padding, 5, padding)
        setTrackDrawable(context.getDrawable(ViewIds.switchTrack))
        setThumbDrawable(context.getDrawable(ViewIds.switchThumb))
    }
}
