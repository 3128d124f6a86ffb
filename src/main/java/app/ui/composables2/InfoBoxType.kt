/*
 * Maps each kind of info box to an icon id and four colours taken from the current theme. Each
 * object passes lambdas that call getAppColours(MaterialTheme) only when run inside composition,
 * so the colours follow the active theme rather than being fixed when the object is created. The
 * four @Composable accessors at the end just run the matching lambda, so callers must use them
 * from a composable context.
 */
package app.ui.composables2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.brand.getAppColours
import app.resources2.ViewIds
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme

/**
 * The colour parameters are lambdas rather than values, which defers the lookup to composition.
 * textStyle yields the card's CardColors, while the other three each yield a single Color.
 */
sealed class InfoBoxType(

    val index: Int,

    val icon: @Composable () -> Color,

    val textStyle: @Composable () -> CardColors,

    val content: @Composable () -> Color,

    val trailing: @Composable () -> Color,
) {

    /**
     * Uses the same values as Guidance: info icon, infoContainer card, and text colour for both
     * content and trailing.
     */
    data object BulletInfoList : InfoBoxType(
        index = ViewIds.info,

        icon = { getAppColours(MaterialTheme).info },

        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).infoContainer) },

        content = { getAppColours(MaterialTheme).text },

        trailing = { getAppColours(MaterialTheme).text },
    )

    /**
     * Differs from BulletInfoList only in trailing, which resolves to the error colour instead of
     * text.
     */
    data object InfoWithLink : InfoBoxType(
        index = ViewIds.info,

        icon = { getAppColours(MaterialTheme).info },

        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).infoContainer) },

        content = { getAppColours(MaterialTheme).text },

        trailing = { getAppColours(MaterialTheme).error },
    )


    /**
     * Uses the error colour for its icon and errorContainer for its card.
     */
    data object Error : InfoBoxType(
        index = ViewIds.error,

        icon = { getAppColours(MaterialTheme).error },

        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).errorContainer) },

        content = { getAppColours(MaterialTheme).text },

        trailing = { getAppColours(MaterialTheme).error },
    )

    /**
     * Alert, AlertWithLink and AlertWithOnlySubHeading pass identical values. A colour change
     * meant for all alerts must be made in all three objects, or their looks will drift apart.
     */
    data object Alert : InfoBoxType(
        index = ViewIds.alert,

        icon = { getAppColours(MaterialTheme).alert },

        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).alertContainer) },

        content = { getAppColours(MaterialTheme).text },

        trailing = { getAppColours(MaterialTheme).error },
    )

    data object AlertWithLink : InfoBoxType(
        index = ViewIds.alert,

        icon = { getAppColours(MaterialTheme).alert },

        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).alertContainer) },

        content = { getAppColours(MaterialTheme).text },

        trailing = { getAppColours(MaterialTheme).error },
    )

    /**
     * Has the same values as Alert, so only its identity as a distinct object sets it apart.
     */
    data object AlertWithOnlySubHeading : InfoBoxType(
        index = ViewIds.alert,

        icon = { getAppColours(MaterialTheme).alert },

        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).alertContainer) },

        content = { getAppColours(MaterialTheme).text },

        trailing = { getAppColours(MaterialTheme).error },
    )

    /** Guidance reads like an info box and, as Alert, takes a click on its text. */
    data object Guidance : InfoBoxType(
        index = ViewIds.info,
        icon = { getAppColours(MaterialTheme).info },
        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).infoContainer) },
        content = { getAppColours(MaterialTheme).text },
        trailing = { getAppColours(MaterialTheme).text },
    )

    /**
     * Uses tickDecorativeImage as its index and the success colour for its icon. Its card uses the
     * plain surface colour rather than a container colour.
     */
    data object Confirmation : InfoBoxType(
        index = ViewIds.tickDecorativeImage,
        icon = { getAppColours(MaterialTheme).success },
        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).surface) },
        content = { getAppColours(MaterialTheme).text },
        trailing = { getAppColours(MaterialTheme).text },
    )

    /** Disclaimer draws its bullet points with a bullet sign. */
    data object Disclaimer : InfoBoxType(
        index = ViewIds.info,
        icon = { getAppColours(MaterialTheme).textSecondary },
        textStyle = { CardDefaults.cardColors(getAppColours(MaterialTheme).surface) },
        content = { getAppColours(MaterialTheme).textSecondary },
        trailing = { getAppColours(MaterialTheme).textSecondary },
    )

    // The names AppInfoBox reads the values by: index is the icon's drawable.
    @Composable
    fun cardColors() = textStyle()

    /**
     * Runs the icon lambda, so the colour reflects the theme at the moment of the call.
     */
    @Composable
    fun iconColor() = icon()

    @Composable
    fun contentColor() = content()

    /**
     * Reads trailing, so for the alert types and InfoWithLink the list colour is the error colour.
     */
    @Composable
    fun listColor() = trailing()
}
