/*
 * Shows a scrollable screen whose rows come from the view model, wrapped in one elevated card, and
 * points the host activity's top bar at the view model's title. On first composition it sends an
 * analytics page view, then listens to the view model's event stream and opens a web view for each
 * OpenWebView event. A tapped row hands its item id and the same analytics page back to the view
 * model through onItemClicked. The public wrapper passes the card's product name on as the page
 * name.
 */
package app.cards

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.brand.appColours
import app.list.AppListCtaItem
import app.managecard.CardEvent
import app.resources2.DimensRes
import app.topbar.AppTopBarState
import com.meldenia.alvolio.CardsActivity
import com.meldenia.alvolio.CardsRoute
import com.meldenia.coopcore.analytics_playbook.card_control.lost_stolen_replacement.LostStolenReplacementAnalyticsPage
import webview.WebViewLauncher

@Composable
fun LostStolenReplacementScreenContent(
    pageName: String? = null,
    viewModel: LostStolenReplacementViewModel = hiltViewModel(),
    onNavigate: (CardsRoute) -> Unit,
) {
    // The dispatcher is null when no owner is provided, and the top bar's back action then does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val pageTitle = viewModel.lostStolenTitle
    // This runs on every recomposition; only a CardsActivity host gets its top bar updated, and
    // other hosts are left alone.
    LocalActivity.current.also { activity ->
        if (activity is CardsActivity) {
            activity.setUiState(
                AppTopBarState(
                    title = pageTitle,
                    onNavigate = { backDispatcher?.onBackPressed() },
                )
            )
        }
    }
    val context = LocalContext.current
    // Keyed on Unit, so this runs once while the screen stays in composition and is cancelled when
    // it leaves. The page view is sent before collect because collect suspends, and code after it
    // would run only if the stream completed.
    LaunchedEffect(Unit) {
        viewModel.sendPage(LostStolenReplacementAnalyticsPage(pageName))
        viewModel.uiState.collect { event ->
            when (event) {
                is CardEvent.OpenWebView -> {
                    // The context is captured from composition; every event other than OpenWebView
                    // is ignored.
                    WebViewLauncher(
                        context = context,
                        title = event.title,
                        url = event.url,
                    ).launch()
                }
                else -> {}
            }
        }
    }

    // Background comes before padding in the chain, so the padded border is filled with the
    // background colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .background(appColours.background)
            .padding(
                start = dimensionResource(DimensRes.w),
                top = dimensionResource(DimensRes.B),
                end = dimensionResource(DimensRes.w),
                bottom = dimensionResource(DimensRes.B),
            )
    ) {
        ElevatedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(DimensRes.C)),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = dimensionResource(DimensRes.d),
            )
        ) {
            Column(
                modifier = Modifier
                    .background(appColours.card)
                    .padding(dimensionResource(DimensRes.w))
            ) {
                val items = viewModel.items
                // One page object is built per recomposition and shared by every row's tap
                // handler, with the same page name as the launch-time page view.
                val page = LostStolenReplacementAnalyticsPage(pageName)
                // A divider shows under every row but the last: with three items, lastIndex is 2,
                // so rows 0 and 1 get one. A single item gets none, and an empty list draws an
                // empty card.
                items.forEachIndexed { index, item ->
                    AppListCtaItem(
                        item = item,
                        isDividerVisible = index < items.lastIndex,
                        onTap = {
                            viewModel.onItemClicked(
                                itemId = item.itemId,
                                page = page,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * The lost, stolen or replacement card screen of the cards flow; the card's product name names
 * the analytics page.
 */
@Composable
fun LostStolenReplacementScreen(
    productName: String?,
    viewModel: LostStolenReplacementViewModel,
    onNavigate: (CardsRoute) -> Unit,
) = LostStolenReplacementScreenContent(pageName = productName, viewModel = viewModel, onNavigate = onNavigate)
