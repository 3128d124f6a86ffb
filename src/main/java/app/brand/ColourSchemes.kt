package app.brand

import androidx.compose.material3.Shapes

// The shapes each brand's AppTheme hands to MaterialTheme; both brands keep Material's defaults.
object ColourSchemes {
    fun coop() = Shapes()

    fun smile() = Shapes()
}
