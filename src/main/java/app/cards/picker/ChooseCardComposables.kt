/*
 * Holds composable lambdas as properties of a singleton object, so each lambda is created once and
 * the same instance is reused wherever it is referenced. One public lambda shows the loading
 * spinner inside an animated-visibility scope. The private ones render the empty picker state, a
 * fallback error screen built from shared view model strings, and six card-state previews, each
 * kind appearing twice.
 */
package app.cards.picker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.composables2.AppLoadingSpinner

object ChooseCardComposables {

    /**
     * Takes an AnimatedVisibilityScope receiver, so it fits where AnimatedVisibility expects its
     * content lambda.
     */
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        AppLoadingSpinner()
    }

    /**
     * Creates a view model through createViewModel each time it composes and passes a no-op
     * callback and null, so the empty state shows with no actions wired.
     */
    private val lambda2: @Composable () -> Unit = {
        ChooseCardEmptyContent(createViewModel(), { }, null)
    }

    private val lambda3: @Composable () -> Unit = {
        ChooseCardEmptyContent(createViewModel(), { }, null)
    }

    /**
     * Reads LocalContext.current, so it only runs inside a composition; createSharedViewModel is
     * called once for the title and again for the subheading.
     */
    private val lambda4: @Composable () -> Unit = {
        FallbackErrorContent(
            createSharedViewModel(LocalContext.current).serviceUnavailableTitle,
            createSharedViewModel(LocalContext.current).cardsAlertSubHeading
        )
    }

    private val lambda5: @Composable () -> Unit = {
        FallbackErrorContent(
            createSharedViewModel(LocalContext.current).serviceUnavailableTitle,
            createSharedViewModel(LocalContext.current).cardsAlertSubHeading
        )
    }

    /**
     * Previews follow the order active, frozen, blocked, invalid, connection failed, partial
     * failure; lambda12 to lambda17 repeat that order.
     */
    private val lambda6: @Composable () -> Unit = {
        ActiveCardsPreview()
    }

    private val lambda7: @Composable () -> Unit = {
        FrozenCardsPreview()
    }

    private val lambda8: @Composable () -> Unit = {
        BlockedCardsPreview()
    }

    private val lambda9: @Composable () -> Unit = {
        InvalidCardsPreview()
    }

    private val lambda10: @Composable () -> Unit = {
        ConnectionFailedCardsPreview()
    }

    private val lambda11: @Composable () -> Unit = {
        PartialFailedCardsPreview()
    }

    private val lambda12: @Composable () -> Unit = {
        ActiveCardsPreview()
    }

    private val lambda13: @Composable () -> Unit = {
        FrozenCardsPreview()
    }

    private val lambda14: @Composable () -> Unit = {
        BlockedCardsPreview()
    }

    private val lambda15: @Composable () -> Unit = {
        InvalidCardsPreview()
    }

    private val lambda16: @Composable () -> Unit = {
        ConnectionFailedCardsPreview()
    }

    private val lambda17: @Composable () -> Unit = {
        PartialFailedCardsPreview()
    }
}
