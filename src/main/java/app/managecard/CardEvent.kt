/*
 * Defines the one-shot navigation events that ManageCardViewModel emits when an option is clicked.
 */
package app.managecard

sealed class CardEvent {
    data class OpenWebView(val title: String, val url: String) : CardEvent()
    data object OpenWelveMex : CardEvent()
    data class LostStolenReplacementJourney(private val screenTitle: String) : CardEvent()
}
