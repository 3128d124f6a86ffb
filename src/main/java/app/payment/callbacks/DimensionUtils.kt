package app.payment.callbacks

import android.content.Context
import app.common.UiHelper
import kotlin.math.roundToInt

/** Density-independent sizes in whole pixels, for margins and paddings set in code. */
object DimensionUtils {
    fun dpToPx(context: Context, dp: Float): Int = UiHelper.dpToPx(context, dp).roundToInt()

    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    fun toPixels(context: Context, dp: Int): Int = dpToPx(context, dp)
}
