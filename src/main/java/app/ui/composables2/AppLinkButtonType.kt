/*
 * Defines the closed set of link button styles read by AppLinkButton. Each style fixes a
 * background colour provider, a content colour provider and a label font weight. The providers are
 * composable lambdas, so each one reads the app colours from the current theme when it is invoked.
 */
package app.ui.composables2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.brand.getAppColours

public sealed class AppLinkButtonType(
    public val backgroundColorProvider: @Composable () -> Color,
    public val contentColorProvider: @Composable () -> Color,
    public val textStyle: FontWeight,
) {
    /**
     * Bold label, with a tertiary background provider and onTertiary content.
     */
    public data object TertiaryButton: AppLinkButtonType(
        {
            getAppColours(MaterialTheme).tertiary
        },
        {
            getAppColours(MaterialTheme).onTertiary
        },
        FontWeight.Bold,
    )

    /**
     * Same content colour as TertiaryButton, but with normal weight and the brand colour as the
     * background provider.
     */
    public data object InlineButtonWithBrandColor: AppLinkButtonType(
        {
            getAppColours(MaterialTheme)
                .brand
        },
        {
            getAppColours(MaterialTheme)
                .onTertiary
        },
        FontWeight.Normal
    )

    /** A plain link button: link-coloured text on no background. */
    public data object Standard: AppLinkButtonType(
        {
            getAppColours(MaterialTheme).link
        },
        {
            getAppColours(MaterialTheme).onTertiary
        },
        FontWeight.Normal
    )
}
