/*
 * Picks a colour set, a shape value and a resource set for the given brand. It then publishes the
 * colours and resources through static composition locals and wraps the content in MaterialTheme.
 * The two MaterialTheme extension properties read those locals, so outside AppTheme they return
 * the Coop defaults.
 */
package app.brand

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppColours

private val LocalAppColours = staticCompositionLocalOf<AppColours> { AppColours.Coop }

private val LocalAppResources = staticCompositionLocalOf<AppResources> { AppResources.Coop }

@Composable
fun AppTheme(brand: BrandType = BrandType.PrimaryBrand.instance, content: @Composable () -> Unit) {
    // PrimaryBrand maps to the Coop values and SecondaryBrand to the Smile values, and the when
    // expression must cover every BrandType subtype.
    val (appColours, shapes, appResources) =
        when (brand) {
            is BrandType.PrimaryBrand -> Triple(AppColours.Coop, ColourSchemes.coop(), AppResources.Coop)
            is BrandType.SecondaryBrand -> Triple(AppColours.Smile, ColourSchemes.smile(), AppResources.Smile)
        }
    CompositionLocalProvider(
        LocalAppColours provides appColours,
        LocalAppResources provides appResources
    ) {
        MaterialTheme(
            colorScheme = appColours.toMaterialColors(),
            shapes = shapes,
            content = content
        )
    }
}

val MaterialTheme.appColours: AppColours
    @Composable
    get() = LocalAppColours.current

val MaterialTheme.appResources: AppResources
    @Composable
    get() = LocalAppResources.current
