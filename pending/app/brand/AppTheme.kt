package app.brand

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppColours

/**
 * Used when no AppTheme is above the caller, so reads outside a theme get the Coop colours.
 */
private val LocalAppColours = staticCompositionLocalOf<AppColours> { AppColours.Coop }

private val LocalAppResources = staticCompositionLocalOf<AppResources> { AppResources.Coop }

@Composable
fun AppTheme(brand: BrandType = BrandType.PrimaryBrand.instance, content: @Composable () -> Unit) {
    // Each brand supplies its colours, shapes and resources together, so one brand's values never
    // mix with another's.
    val (appColours, shapes, appResources) =
        when (brand) {
            is BrandType.PrimaryBrand -> Triple(AppColours.Coop, ColourSchemes.coop(), AppResources.Coop)
            else -> Triple(AppColours.Smile, ColourSchemes.smile(), AppResources.Smile)
        }
    CompositionLocalProvider(
        LocalAppColours provides appColours,
        LocalAppResources provides appResources
    ) {
        MaterialTheme(
            colors = appColours.toMaterialColors(),
            shapes = shapes,
            content = content
        )
    }
}

/**
 * Reads the nearest provided value, falling back to the Coop default outside AppTheme.
 */
val MaterialTheme.appColours: AppColours
    @Composable
    get() = LocalAppColours.current

val MaterialTheme.appResources: AppResources
    @Composable
    get() = LocalAppResources.current

/** The same values for screens that are built on Material 3's theme object. */
val androidx.compose.material3.MaterialTheme.appColours: AppColours
    @Composable
    get() = LocalAppColours.current

@Composable
fun androidx.compose.material3.MaterialTheme.getAppColours(): AppColours = LocalAppColours.current

@Composable
fun androidx.compose.material3.MaterialTheme.getAppResources(): AppResources = LocalAppResources.current
