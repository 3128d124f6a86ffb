package app.brand

import androidx.compose.material.Shapes

/** The Material shapes each brand's AppTheme uses. */
object ColourSchemes {
    fun coop() = Shapes()
    fun smile() = Shapes()
}
