/*
 * Defines a closed set of label variants, each pairing a typography entry with a colour from the
 * app colour scheme. Both are stored as composable lambdas rather than values, so they are
 * resolved only when AppLabel invokes them inside composition, where MaterialTheme can be read.
 * Each variant is a data object built from two private holder objects, whose instance lambda
 * delegates to that holder's resolveTextStyle or resolveColor function.
 */
package app.ui.composables2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.brand.getAppColours
import app.resources2.IntegerIds

@Stable
sealed class AppLabelType(
    internal val textStyle: @Composable () -> TextStyle,
    internal val color: @Composable () -> Color
) {
    /**
     * HeadingSmall and ItemHeading share headlineSmall typography and differ only in colour:
     * textDefaultColor versus textDefaultDarkColor.
     */
    data object HeadingSmall :
        AppLabelType(
            textStyle = HeadingSmallTextStyle.instance,
            color = HeadingSmallColor.instance
        )

    data object ItemHeading :
        AppLabelType(
            textStyle = ItemHeadingTextStyle.instance,
            color = ItemHeadingColor.instance
        )

    /**
     * The only variant using titleMedium typography and the headingTextColor colour.
     */
    data object DatePickerHeader :
        AppLabelType(
            textStyle = DatePickerHeaderTextStyle.instance,
            color = DatePickerHeaderColor.instance
        ) {
            private val contentPadding = IntegerIds.dp16
            private val headerSpacing = TextOverflow.Ellipsis
        }

    /**
     * BodyDefault and BodyLarge both use textDefaultColor and differ only in size, bodyMedium
     * versus bodyLarge.
     */
    data object BodyDefault :
        AppLabelType(
            textStyle = BodyDefaultTextStyle.instance,
            color = BodyDefaultColor.instance
        )

    data object BodyLarge :
        AppLabelType(
            textStyle = BodyLargeTextStyle.instance,
            color = BodyLargeColor.instance
        )

    private object HeadingSmallTextStyle {
        /**
         * The lambda reads the theme each time it is called, so a theme change gives the new style
         * on recomposition; as an object val it is created once and shared by every use of the
         * variant.
         */
        val instance: @Composable () -> TextStyle = { resolveTextStyle() }

        @Composable
        fun resolveTextStyle(): TextStyle = MaterialTheme.typography.headlineSmall
    }

    private object HeadingSmallColor {
        /**
         * The colour is looked up through getAppColours on MaterialTheme inside composition rather
         * than captured once, so it tracks the active colour scheme.
         */
        val instance: @Composable () -> Color = { resolveColor() }

        @Composable
        fun resolveColor(): Color = MaterialTheme.getAppColours().textDefaultColor()
    }

    private object ItemHeadingTextStyle {
        val instance: @Composable () -> TextStyle = { resolveTextStyle() }

        @Composable
        fun resolveTextStyle(): TextStyle = MaterialTheme.typography.headlineSmall
    }

    private object ItemHeadingColor {
        val instance: @Composable () -> Color = { resolveColor() }

        @Composable
        fun resolveColor(): Color = MaterialTheme.getAppColours().textDefaultDarkColor()
    }

    private object BodyDefaultTextStyle {
        val instance: @Composable () -> TextStyle = { resolveTextStyle() }

        @Composable
        fun resolveTextStyle(): TextStyle = MaterialTheme.typography.bodyMedium
    }

    private object BodyDefaultColor {
        val instance: @Composable () -> Color = { resolveColor() }

        @Composable
        fun resolveColor(): Color = MaterialTheme.getAppColours().textDefaultColor()
    }

    private object BodyLargeTextStyle {
        val instance: @Composable () -> TextStyle = { resolveTextStyle() }

        @Composable
        fun resolveTextStyle(): TextStyle = MaterialTheme.typography.bodyLarge
    }

    private object BodyLargeColor {
        val instance: @Composable () -> Color = { resolveColor() }

        @Composable
        fun resolveColor(): Color = MaterialTheme.getAppColours().textDefaultColor()
    }

    private object DatePickerHeaderTextStyle {
        val instance: @Composable () -> TextStyle = { resolveTextStyle() }

        @Composable
        fun resolveTextStyle(): TextStyle = MaterialTheme.typography.titleMedium
    }

    private object DatePickerHeaderColor {
        val instance: @Composable () -> Color = { resolveColor() }

        /**
         * Resolved from headingTextColor, used only by DatePickerHeader.
         */
        @Composable
        fun resolveColor(): Color = MaterialTheme.getAppColours().headingTextColor()
    }
}
