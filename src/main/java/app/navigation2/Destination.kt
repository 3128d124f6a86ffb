/*
 * Serializable, type-safe navigation routes; WebView carries the page URL and an optional title.
 */
package app.navigation2

import kotlinx.serialization.Serializable

sealed interface Destination {
    @Serializable
    data object TestMenu : Destination

    @Serializable
    data class WebView(val url: String, val title: String = "Web View") : Destination

    @Serializable
    data object MainApp : Destination
}
