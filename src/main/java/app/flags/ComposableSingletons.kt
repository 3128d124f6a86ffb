/*
 * Fixed composable lambdas for the contact-us screens: an empty slot, a close icon, and two copies
 * each of the call-us-for-advice and CydaVoContent screens. Each lambda is built once, when the
 * object is first used, and is reused after that. The screen lambdas pass no-op callbacks, so
 * dialing, showing CydaVo or dismissing from them does nothing.
 */
package app.flags

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shared composable lambda instances for the contact-us screen.
 */
internal object ContactUsScreenComposables {

    private val lambda1Content: @Composable () -> Unit = {}
    /**
     * Returns the same instance on every call, so a caller that passes it on always passes an
     * identical lambda.
     */
    fun getLambda1(): @Composable () -> Unit = lambda1Content

    private val lambda2Content: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
        )
    }
    fun getLambda2(): @Composable () -> Unit = lambda2Content

    private val lambda3Content: @Composable () -> Unit = @Composable {
        // The number passed to onDial is ignored.
        CallUsForAdviceContent(
            viewModel = rememberContactViewModel(),
            onDial = { _: String -> },
            onShowCydaVo = {},
            backStack = rememberModalBottomSheetNavigator(),
            onDismiss = {},
        )
    }

    private val lambda4Content: @Composable () -> Unit = @Composable {
        CallUsForAdviceContent(
            viewModel = rememberContactViewModel(),
            onDial = { _: String -> },
            onShowCydaVo = {},
            backStack = rememberModalBottomSheetNavigator(),
            onDismiss = {},
        )
    }

    private val lambda5Content: @Composable () -> Unit = @Composable {
        CydaVoContent(
            viewModel = rememberContactViewModel(),
            backStack = rememberModalBottomSheetNavigator(),
            onDismiss = {},
        )
    }

    private val lambda6Content: @Composable () -> Unit = @Composable {
        CydaVoContent(
            viewModel = rememberContactViewModel(),
            backStack = rememberModalBottomSheetNavigator(),
            onDismiss = {},
        )
    }
}
