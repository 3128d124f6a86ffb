/*
 * Applies one of many text appearances chosen by a numeric code in XML, falling back to a default
 * style when the code is missing or unmapped.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.AppStyles
import app.resources2.StyleableAttrs

class CoopTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    init {
        applyTextAppearance(context, attrs)
    }

    private fun applyTextAppearance(context: Context, attrs: AttributeSet?) {
        // A missing attribute gives a null code, which resolveTextStyle maps to the default; a
        // non-numeric string throws from toInt, and recycle still runs in finally.
        val resolvedStyle = attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, StyleableAttrs.textStyleArray)
            val type = try {
                styledAttrs.getString(StyleableAttrs.textStyleAttr)?.toInt()
            } finally {
                styledAttrs.recycle()
            }
            // Resolution happens after recycle, since it needs only the parsed number.
            resolveTextStyle(type)
        } ?: AppStyles.defaultTextStyle

        super.setTextAppearance(resolvedStyle)
    }

    /**
     * Codes 0 to 4 and 6 to 30 each select their numbered style; 5, null and anything outside
     * those ranges, such as 31, return defaultTextStyle.
     */
    private fun resolveTextStyle(type: Int?): Int {
        return when (type) {
            0 -> AppStyles.textStyle0
            1 -> AppStyles.textStyle1
            2 -> AppStyles.textStyle2
            3 -> AppStyles.textStyle3
            4 -> AppStyles.textStyle4
            6 -> AppStyles.textStyle6
            7 -> AppStyles.textStyle7
            8 -> AppStyles.textStyle8
            9 -> AppStyles.textStyle9
            10 -> AppStyles.textStyle10
            11 -> AppStyles.textStyle11
            12 -> AppStyles.textStyle12
            13 -> AppStyles.textStyle13
            14 -> AppStyles.textStyle14
            15 -> AppStyles.textStyle15
            16 -> AppStyles.textStyle16
            17 -> AppStyles.textStyle17
            18 -> AppStyles.textStyle18
            19 -> AppStyles.textStyle19
            20 -> AppStyles.textStyle20
            21 -> AppStyles.textStyle21
            22 -> AppStyles.textStyle22
            23 -> AppStyles.textStyle23
            24 -> AppStyles.textStyle24
            25 -> AppStyles.textStyle25
            26 -> AppStyles.textStyle26
            27 -> AppStyles.textStyle27
            28 -> AppStyles.textStyle28
            29 -> AppStyles.textStyle29
            30 -> AppStyles.textStyle30
            else -> AppStyles.defaultTextStyle
        }
    }
}
