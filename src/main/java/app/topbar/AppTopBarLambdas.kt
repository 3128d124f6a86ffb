/*
 * Holds composable slot contents for a top bar as values created once on this object, so callers
 * reuse the same lambda instead of building a new one each time. Icon slots take no receiver,
 * while the action slots are RowScope extensions that place an icon button or an
 * AppTopBarTextButton in a row, reusing the public icon lambdas as button content.
 */
package app.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal object AppTopBarLambdas {
    /**
     * The null content description means the icon itself is not described to accessibility
     * services.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
        )
    }
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
        )
    }
    /**
     * The click handler is empty, so pressing this button has no effect.
     */
    private val lambda3: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = lambda2,
        )
    }
    private val lambda4: @Composable RowScope.() -> Unit = {
        AppTopBarTextButton(
            text = "Action",
            onClick = {},
        )
    }
    val lambda5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
        )
    }
    /**
     * This has the same shape as lambda3 but reads lambda5, so changing one arrow icon leaves the
     * other action unchanged.
     */
    private val lambda6: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = lambda5,
        )
    }
    private val lambda7: @Composable RowScope.() -> Unit = {
        AppTopBarTextButton(
            text = "Action",
            onClick = {},
        )
    }
}
