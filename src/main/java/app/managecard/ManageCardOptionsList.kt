/*
 * Draws the manage card options column, choosing a toggle row or a tappable link row for each list
 * model and sending user actions to the matching view model. ManageCardOptionsList starts
 * collecting ManageCardViewModel's event flow into an OptionsEventCollector, which turns the
 * emitted events into route changes or web views. Link taps go to
 * ManageCardViewModel.onOptionItemClicked with the row's item id. Toggle changes first send an
 * analytics event built by WelveMexViewModel. They then go to CardsSharedViewModel along with the
 * card id from the card handler.
 */
package app.managecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.welvemex.CardControlToggleModel
import app.welvemex.WelveMexViewModel
import app.welvemex.ToggleItem
import app.list.AppListCtaItem
import app.list.AppListCtaModel
import app.list.AppListItemModel
import com.meldenia.alvolio.CardsRoute
import com.meldenia.alvolio.CardsSharedViewModel
import com.meldenia.coopcore.analytics_playbook.card_control.manage_card.PinReminderAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.cooprest.models.handlers.CardModelHandler
import decimal.getLanguage
import designsystem.R
import app.brand.appColors

/**
 * Draws one link row for each CardControlOption handled below. Every branch passes the model and
 * divider flag through unchanged and reports the tapped item id to the view model.
 */
@Composable
fun LinkContent(
    viewModel: ManageCardViewModel,
    option: AppListCtaModel,
    showDivider: Boolean,
    label: String,
    pageAnalytics: AnalyticsEventInterface
) {
    when (option.itemId) {
        CardControlOption.CARD_CONTROLS -> {
            AppListCtaItem(
                item = option,
                isDividerVisible = showDivider,
                onTap = { viewModel.onOptionItemClicked(option.itemId) }
            )
        }

        CardControlOption.LOST_STOLEN_REPLACEMENT_CARD -> {
            AppListCtaItem(
                item = option,
                isDividerVisible = showDivider,
                onTap = { viewModel.onOptionItemClicked(option.itemId) }
            )
        }

        // For the PIN reminder, the analytics modal event is sent before the click is reported to
        // the view model.
        CardControlOption.PIN_REMINDER -> {
            AppListCtaItem(
                item = option,
                isDividerVisible = showDivider,
                onTap = {
                    PinReminderAnalyticsModalPage(pageAnalytics).send()

                    viewModel.onOptionItemClicked(option.itemId)
                }
            )
        }
    }
}

/**
 * The options list for the manage card screen, it draws `ToggleItem` or `AppListCtaItem`
 * depending on what type of `AppListItemModel` is given
 */@Composable
fun ManageCardOptionsList(
    viewModel: ManageCardViewModel,
    toggleViewModel: WelveMexViewModel,
    sharedViewModel: CardsSharedViewModel,
    cardHandler: CardModelHandler,
    options: List<AppListItemModel>,
    onClickContactUs: (() -> Unit),
    onNavigate: (CardsRoute) -> Unit,
    label: String,
    pageAnalytics: AnalyticsEventInterface
) {
    // The context is read here, in composable scope, because a CompositionLocal cannot be read
    // inside the effect's coroutine.
    val localContext = LocalContext.current
    // Keyed on Unit, the effect starts once when the list enters composition and is cancelled when
    // it leaves. The collector keeps the context, onNavigate and label from that first
    // composition, even if later recompositions pass new ones.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(OptionsEventCollector(localContext, onNavigate, label))
    }
    Box(Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .background(MaterialTheme.appColors.background)
                .padding(dimensionResource(R.dimen.padding_medium))
        ) {
            // A divider follows every row except the last. With three options, indices 0 and 1 get
            // one and index 2 does not.
            options.forEachIndexed { i, option ->
                val showDivider = i < options.lastIndex
                // A model that is neither a toggle model nor a CTA model matches no branch and
                // draws nothing.
                when (option) {
                    is CardControlToggleModel -> {
                        ToggleContent(
                            toggleViewModel,
                            sharedViewModel,
                            option,
                            cardHandler,
                            onClickContactUs,
                            showDivider,
                            pageAnalytics
                        )
                    }

                    is AppListCtaModel -> {
                        LinkContent(viewModel, option, showDivider, label, pageAnalytics)
                    }
                }
            }
        }
    }
}

@Composable
fun ToggleContent(
    viewModel: WelveMexViewModel,
    sharedViewModel: CardsSharedViewModel,
    option: CardControlToggleModel,
    cardHandler: CardModelHandler,
    onClickContactUs: () -> Unit,
    showDivider: Boolean,
    pageAnalytics: AnalyticsEventInterface
) {
    val localContext = LocalContext.current
    // Only the card freeze toggle is drawn; any other type falls into the empty else branch and
    // produces no row.
    when (option.type) {
        CardFreezeOption.CARD_FREEZE -> {
            // On a change, the analytics event is sent first, or skipped when
            // createManageCardAnalytics returns null. The shared view model then gets the language
            // from the context, the new value and the handler's card id.
            ToggleItem(
                viewModel = viewModel,
                cardControlModel = option,
                onLinkClick = onClickContactUs,
                onToggleChange = { newValue ->
                    viewModel.createManageCardAnalytics(
                        pageAnalytics,
                        option.type,
                        newValue
                    )?.send()

                    sharedViewModel.onToggleChanged(
                        localContext.getLanguage(),
                        newValue,
                        cardHandler.card.cardID,
                        CardFreezeOption.CARD_FREEZE
                    )
                },
                showDivider = showDivider
            )
        }

        else -> {
        }
    }
}
