/*
 * Turns each CardEvent into an action: two kinds become route changes through onNavigate, and one
 * opens a web view with the event's title and URL.
 */
package app.managecard

import android.content.Context
import com.meldenia.alvolio.CardsRoute
import kotlinx.coroutines.flow.FlowCollector
import webview.WebViewLauncher

/**
 * Event collector for a ManageCardViewModel
 * @property onNavigate A callback to change the route
 */class OptionsEventCollector(
    private val context: Context,
    private val onNavigate: (CardsRoute) -> Unit,
    private val label:String
) : FlowCollector<CardEvent> {
    /**
     * The constructor's label goes to the lost, stolen or replacement route, and the web view
     * opens without a back button.
     */
    override suspend fun emit(value: CardEvent) = when (value) {

        is CardEvent.LostStolenReplacementJourney -> onNavigate(CardsRoute.LostStolenReplacementCard(label))

        is CardEvent.OpenWebView -> WebViewLauncher(
            context,
            value.title,
            value.url,
            isBackButtonRequired = false,
        ).launch()

        is CardEvent.OpenWelveMex -> onNavigate(CardsRoute.WelveMex)
    }
}
