/*
 * Holds composable lambdas that are created once with the object and reused as the same instances
 * wherever they are passed. The first shows the loading spinner inside an AnimatedVisibilityScope
 * receiver. The next four call AccountDetailsAdapter items one to four, and the last four repeat
 * that order.
 */
package app.restriction

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.composables2.AppLoadingSpinner

/** Shared composable lambdas used by the card controls screen. */
object WelveMexScreenSingletons {
    @JvmField
    val lambda1:@Composable AnimatedVisibilityScope.() -> Unit = {AppLoadingSpinner()}

    @JvmField
    val lambda2:@Composable () -> Unit = { AccountDetailsAdapter.item1()}

    @JvmField
    val lambda3: @Composable () -> Unit = { AccountDetailsAdapter.item2() }

    @JvmField
    val lambda4: @Composable () -> Unit = { AccountDetailsAdapter.item3()}

    @JvmField
    val lambda5: @Composable () -> Unit = { AccountDetailsAdapter.item4() }

    /**
     * Repeats lambda2's call, so lambda6 through lambda9 mirror lambda2 through lambda5 one for
     * one.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = { AccountDetailsAdapter.item1() }

    @JvmField
    val lambda7: @Composable () -> Unit = { AccountDetailsAdapter.item2() }

    @JvmField
    val lambda8: @Composable () -> Unit = { AccountDetailsAdapter.item3() }

    @JvmField
    val lambda9: @Composable () -> Unit = { AccountDetailsAdapter.item4() }
}
