/*
 * Holds composable lambdas that are built once, when the object is first accessed, and then handed
 * out as the same instances on every use. The first shows the loading spinner inside an
 * AnimatedVisibilityScope receiver. The rest come in pairs, so each of the four GamblingItems
 * items can be reached through two fields.
 */
package app.restriction

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.composables2.AppLoadingSpinner

/** Shared composable lambdas used by the gambling restriction screen. */
object GamblingScreenSingletons {
    @JvmField
    val lambda1:@Composable AnimatedVisibilityScope.() -> Unit = {AppLoadingSpinner()}
    /**
     * lambda2 and lambda3 render identical content.
     */
    @JvmField
    val lambda2:@Composable () -> Unit = { GamblingItems.item1()}

    @JvmField
    val lambda3: @Composable () -> Unit = { GamblingItems.item1() }

    @JvmField
    val lambda4: @Composable () -> Unit = { GamblingItems.item2()}

    @JvmField
    val lambda5: @Composable () -> Unit = {GamblingItems.item2() }

    @JvmField
    val lambda6: @Composable () -> Unit = { GamblingItems.item3() }

    @JvmField
    val lambda7: @Composable () -> Unit = { GamblingItems.item3() }

    @JvmField
    val lambda8: @Composable () -> Unit = { GamblingItems.item4() }

    @JvmField
    val lambda9: @Composable () -> Unit = { GamblingItems.item4() }
}
