/*
 * Carries a web page's title, URL and back-button flag, compared by all three.
 */
package webview

data class WebViewModel(
    val title: String,
    val url: String,
    val isBackButtonRequired: Boolean,
)
