/*
 * A text span that draws with a fixed typeface and color. Measuring applies only the typeface, so
 * the color changes drawing but never layout.
 */
package typeface

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(family: String, private var typeface: Typeface, private var color: Int) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    private fun applyTypeface(paint: Paint, typeface: Typeface) {

        // Fake the bold or italic parts of the old style that the given typeface lacks
        val oldStyle =
        if(paint.typeface == null) 0 else paint.typeface.style
        val toAdoptStyle = typeface.style
        // A paint with no typeface counts as style 0, so nothing is faked. Example: old style
        // BOLD_ITALIC (3) and new style ITALIC (2) give 3 and not 2, which is 1, so only fake bold
        // is set.
        var styleToApply = oldStyle and toAdoptStyle.inv()

        if ((styleToApply and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }

        if ((styleToApply and Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs to the right to imitate italics.
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }
}
