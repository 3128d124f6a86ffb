/*
 * A full-width button whose text appearance and background come from a numeric type attribute in
 * XML. Construction runs applyStyle, which reads the attribute and maps it through a fixed table
 * to a text style and a background drawable, then applies both. Last, it replaces the layout
 * params with a match-parent width plus a height and horizontal margins taken from integer
 * resources in dp. Because these params are set during construction, a parent that later assigns
 * its own layout params replaces them.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import app.common.UiHelper
import app.resources2.AppStyles
import app.resources2.IntegerIds
import app.resources2.StyleableAttrs
import app.resources2.ViewIds

class CoopButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatButton(context, attrs) {

    init {
        applyStyle(context, attrs)
    }

    /**
     * The height and margin resources are dp values; dpToPx converts them to pixels, and the
     * result is truncated to an Int. Only the left and right margins are set, and top and bottom
     * stay 0.
     */
    private fun applyLayoutParams(context: Context) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiHelper.dpToPx(context, context.resources.getInteger(IntegerIds.buttonHeight).toFloat()).toInt()
            )
        )

        val margin = UiHelper.dpToPx(context, context.resources.getInteger(IntegerIds.buttonHorizontalMargin).toFloat()).toInt()
        layoutParams.setMargins(
            margin,
            0,
            margin,
            0
        )
        setLayoutParams(layoutParams)
    }

    private fun applyStyle(context: Context, attrs: AttributeSet?) {
        // Clearing the state list animator removes the pressed-state animation, such as elevation
        // changes, that the platform button theme attaches.
        this@CoopButton.stateListAnimator = null

        // get the style from XML
        val style: String = attrs?.let {
            val types = context.obtainStyledAttributes(it, StyleableAttrs.coopButton)
            // An unset attribute gives null, which is treated as type 0. Any non-numeric value
            // makes toInt below throw NumberFormatException. So a set type must be a number.
            val value = types.getString(StyleableAttrs.coopButtonType) ?: "0"
            types.recycle()
            return@let value
        } ?: "0"
        var buttonStyle: Int
        var buttonBackground: Int
        // With no attribute set, the default text and background are used directly and nothing is
        // parsed.
        if (attrs == null) {
            buttonStyle = AppStyles.buttonDefaultText
            buttonBackground = ViewIds.buttonDefaultBackground
        } else {
            // Maps the type number to a text style and a background. For example, 4 gives style
            // four text on the style four background. Some types share a background or a text
            // style with another type. Any number not listed here, including 7 and negative
            // numbers, falls through to the default pair.
            when (style.toInt()) {
                0 -> {
                    buttonStyle = AppStyles.buttonDefaultText
                    buttonBackground = ViewIds.buttonDefaultBackground
                }
                1 -> {
                    buttonStyle = AppStyles.buttonStyleOneText
                    buttonBackground = ViewIds.buttonStyleOneBackground
                }
                2 -> {
                    buttonStyle = AppStyles.buttonStyleTwoText
                    buttonBackground = ViewIds.buttonStyleTwoBackground

                }
                3 -> {
                    buttonStyle = AppStyles.buttonStyleThreeText
                    buttonBackground = ViewIds.buttonStyleTwoBackground
                }
                4 -> {
                    buttonStyle = AppStyles.buttonStyleFourText
                    buttonBackground = ViewIds.buttonStyleFourBackground
                }
                5 -> {
                    buttonStyle = AppStyles.buttonStyleFiveText
                    buttonBackground = ViewIds.buttonStyleFiveBackground
                }
                6 -> {
                    buttonStyle = AppStyles.buttonStyleSixText
                    buttonBackground = ViewIds.buttonStyleSixBackground
                }
                8 -> {
                    buttonStyle = AppStyles.buttonStyleEightText
                    buttonBackground = ViewIds.buttonStyleEightBackground
                }
                9 -> {
                    buttonStyle = AppStyles.buttonStyleNineText
                    buttonBackground = ViewIds.buttonDefaultBackground

                }
                10 -> {
                    buttonStyle = AppStyles.buttonDefaultText
                    buttonBackground = ViewIds.buttonStyleTenBackground
                }
                11 -> {
                    buttonStyle = AppStyles.buttonStyleElevenText
                    buttonBackground = ViewIds.buttonStyleElevenBackground
                }
                else -> {
                    buttonStyle = AppStyles.buttonDefaultText
                    buttonBackground = ViewIds.buttonDefaultBackground
                }
            }
        }
        // The drawable is looked up through the button's context, so it resolves against that
        // context's theme. Layout params are applied only after the style and background are in
        // place.
        super.setTextAppearance(buttonStyle)
        super.setBackground(context.getDrawable(buttonBackground))
        applyLayoutParams(context = context)
    }
}
