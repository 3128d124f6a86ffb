package app.ui.composables2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.brand.getAppColours
import app.resources2.ViewIds
import app.ui.appbar.u6_2
import app.ui.appbar.v0_2
import app.ui.appbar.w0_2

/**
 * Every property is a composable lambda, so colours come from getAppColours during composition
 * rather than when the object is created. Variants share index values, so index cannot identify a
 * single variant.
 */
sealed class InfoBoxType(

    val index: Int,

    val icon: @Composable () -> Color,

    val textStyle: @Composable () -> v0_2,

    val content: @Composable () -> Color,

    val trailing: @Composable () -> Color,
) {

    data object BulletInfoList : InfoBoxType(
        index = ViewIds.info,

        icon = { getAppColours(u6_2).info },

        textStyle = { w0_2.b(getAppColours(u6_2).infoContainer) },

        content = { getAppColours(u6_2).text },

        trailing = { getAppColours(u6_2).text },
    )

    /**
     * Differs from BulletInfoList only in trailing, which uses the error colour.
     */
    data object InfoWithLink : InfoBoxType(
        index = ViewIds.info,

        icon = { getAppColours(u6_2).info },

        textStyle = { w0_2.b(getAppColours(u6_2).infoContainer) },

        content = { getAppColours(u6_2).text },

        trailing = { getAppColours(u6_2).error },
    )


    data object Error : InfoBoxType(
        index = ViewIds.error,

        icon = { getAppColours(u6_2).error },

        textStyle = { w0_2.b(getAppColours(u6_2).errorContainer) },

        content = { getAppColours(u6_2).text },

        trailing = { getAppColours(u6_2).error },
    )

    data object Alert : InfoBoxType(
        index = ViewIds.alert,

        icon = { getAppColours(u6_2).alert },

        textStyle = { w0_2.b(getAppColours(u6_2).alertContainer) },

        content = { getAppColours(u6_2).text },

        trailing = { getAppColours(u6_2).error },
    )

    /**
     * All values equal Alert's, so code can tell these variants apart only by type.
     */
    data object AlertWithLink : InfoBoxType(
        index = ViewIds.alert,

        icon = { getAppColours(u6_2).alert },

        textStyle = { w0_2.b(getAppColours(u6_2).alertContainer) },

        content = { getAppColours(u6_2).text },

        trailing = { getAppColours(u6_2).error },
    )

    data object AlertWithOnlySubHeading : InfoBoxType(
        index = ViewIds.alert,

        icon = { getAppColours(u6_2).alert },

        textStyle = { w0_2.b(getAppColours(u6_2).alertContainer) },

        content = { getAppColours(u6_2).text },

        trailing = { getAppColours(u6_2).error },
    )
}
