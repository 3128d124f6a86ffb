package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * Singleton that holds a composable lambda used by the WebView launcher,
 * created once and reused.
 */
object WebViewLauncherSingletons {

    /**
     * Cached composable lambda that displays the launcher text.
     */
    private val cachedPleaseWaitLoader: @Composable () -> Unit = {
        Text(stringResource(R.string.web_view_launcher_text))
    }

    /**
     * Returns the cached composable lambda.
     *
     * @return A reusable `@Composable` lambda.
     */
    fun getPleaseWaitLoader(): @Composable () -> Unit = cachedPleaseWaitLoader
}
