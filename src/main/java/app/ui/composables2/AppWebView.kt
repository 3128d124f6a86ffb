/*
 * Shows a web page under a top bar whose navigation action calls onNavigateBack, with a progress
 * spinner laid over it while the page loads. A remembered flag starts true, and the WebView's
 * chrome client rewrites it on every progress report, which recomposes the spinner in or out.
 */
package app.ui.composables2

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.topbar.AppTopBar

@Composable
fun AppWebView(
    title: String,
    url: String,
    onNavigateBack: () -> Unit
) {

    // State
    val loading = remember { mutableStateOf(true) }

    // Ui
    Scaffold(
        topBar = {
            AppTopBar(
                title = title,
                onNavigate = onNavigateBack
            )
        }
    ) { innerPadding ->

        Box(contentAlignment = Alignment.TopStart) {

            // Display web page
            AndroidView(
                modifier = Modifier.padding(innerPadding),
                factory = { context ->
                    WebView(context).apply {
                        // Fills whatever space the AndroidView gets, which the scaffold's inner
                        // padding has already inset.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                super.onProgressChanged(view, newProgress)
                                // Progress runs from 0 to 100: at 40 the spinner shows, at 100 it
                                // hides, and a later page reporting lower progress shows it again.
                                loading.value = newProgress < 100
                            }
                        }
                    }
                },
                update = { webView ->
                    webView.loadUrl("https://${url}")
                }
            )

            // Loading
            if (loading.value) {
                // Drawn after the AndroidView in the same Box, so it sits on top of the page at
                // the top start corner.
                CircularProgressIndicator()
            }
        }
    }
}
