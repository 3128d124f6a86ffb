/*
 * A radio button with a fixed text style, button icon and background. Its height is fixed in dp,
 * and everything it draws is shifted to the right.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import app.common.UiHelper
import app.resources2.AppStyles
import app.resources2.ViewIds

class CoopCustomRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatRadioButton(context, attrs) {

    init {
        setDefaultStyle(context)
    }

    private fun setDefaultStyle(context: Context) {
        super.setTextAppearance(AppStyles.radioButtonText)
        super.setButtonDrawable(ViewIds.radioButtonIcon)
        super.setBackground(context.getDrawable(ViewIds.radioButtonBackground))
    }

    override fun onDraw(canvas: Canvas) {
        // Shift the content 16dp to the right before drawing
        context.run {
            // Translating the canvas before super.onDraw moves the icon and the text alike. Only
            // the drawing moves; the view's bounds and touch area stay where they are.
            canvas.translate(UiHelper.dpToPx(this, 16f), 0f)
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fixed height of 50dp
        context.run {
            // The height spec is ignored, and the width takes the spec size whatever its mode, so
            // wrap_content behaves like the full space the parent offers. super.onMeasure is
            // skipped, so the text size never affects the measured size.
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), UiHelper.dpToPx(this, 50f).toInt())
        }
    }
}
