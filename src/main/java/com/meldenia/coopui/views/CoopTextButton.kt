/*
 * Makes a text view act as an underlined text button. At construction applyTextStyle reads a
 * numeric style code from XML and maps it through resolveTextStyle to a text appearance.
 * applyLayoutParams then sets a full-width RelativeLayout size with resource-defined height and
 * horizontal margins.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.common.UiHelper
import app.resources2.AppStyles
import app.resources2.IntegerIds
import app.resources2.StyleableAttrs

class CoopTextButton(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    init {
        applyTextStyle(context, attrs)
    }

    /**
     * Height and margin come from integer resources in dp, converted by UiHelper.dpToPx; top and
     * bottom margins stay zero.
     */
    private fun applyLayoutParams(context: Context) {
        val height = UiHelper.dpToPx(
            context, context.resources.getInteger(IntegerIds.buttonHeight).toFloat()
        ).toInt()

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        )

        val margin = UiHelper.dpToPx(
            context, context.resources.getInteger(IntegerIds.buttonMargin).toFloat()
        ).toInt()

        params.setMargins(margin, 0, margin, 0)
        super.setLayoutParams(params)
    }

    private fun applyTextStyle(context: Context, attrs: AttributeSet?) {
        // The attribute string is parsed with toInt, so a non-numeric value throws
        // NumberFormatException, and finally still recycles the typed array. A missing attribute
        // or null attrs yields defaultTextStyle.
        val styleRes = attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, StyleableAttrs.textStyleArray)
            try {
                val attrType = styledAttrs.getString(StyleableAttrs.textStyleAttr)

                attrType?.let { type ->
                    resolveTextStyle(type.toInt())
                } ?: AppStyles.defaultTextStyle
            } finally {
                styledAttrs.recycle()
            }
        } ?: AppStyles.defaultTextStyle

        super.setTextAppearance(styleRes)
        applyLayoutParams(context)
        // OR keeps the existing paint flags while adding the underline.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Codes 0 to 4 map to the numbered styles and 11 to the link style; any other code, such as 5,
     * falls back to defaultTextStyle.
     */
    private fun resolveTextStyle(type: Int): Int {
        return when (type) {
            0 -> AppStyles.textStyle0
            1 -> AppStyles.textStyle1
            2 -> AppStyles.textStyle2
            3 -> AppStyles.textStyle3
            4 -> AppStyles.textStyle4
            11 -> AppStyles.linkTextStyle
            else -> AppStyles.defaultTextStyle
        }
    }
}
