@file:JvmName("FontUtils")

package app.ui.font

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Kotlin form of FontUtilsKt.fixedSpDimen, for Kotlin callers: the dimension in sp with the
 * user's font scale taken out, so the text keeps its size whatever the font setting.
 */
@Composable
fun dimenToTextUnit(@DimenRes resId: Int): TextUnit = with(LocalDensity.current) {
    dimensionResource(resId).toSp()
}

/**
 * Kotlin form of FontUtilsKt.dimenToSpTextUnit: the dimension's pixels divided by density times
 * font scale. For example, 48 px at density 3 with font scale 1 gives 16.sp.
 */
@Composable
fun dimenToSpTextUnit(@DimenRes resId: Int): TextUnit {
    val dimension = LocalContext.current.resources.getDimension(resId)
    val density = LocalDensity.current
    return (dimension / (density.density * density.fontScale)).sp
}
