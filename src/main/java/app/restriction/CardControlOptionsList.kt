/*
 * Draws a vertical list of card-control rows and picks a toggle row or a link row by each option's
 * model type. A toggle change is reported to the shared cards view model along with the current
 * card ID and the option's type. An analytics event is then built from the page analytics and sent
 * when one exists. Gambling link taps go to the restriction view model. That view model's
 * navigation events are collected for as long as the list stays composed and are turned into
 * routes.
 */
package app.restriction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.brand.getAppColours
import app.welvemex.CardControlToggleModel
import app.welvemex.WelveMexViewModel
import app.welvemex.ToggleItem
import app.list.AppListCtaItem
import app.list.AppListCtaModel
import app.list.AppListItemModel
import app.resources2.R
import com.meldenia.cooprest.models.handlers.CardModelHandler
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.alvolio.CardsRoute
import com.meldenia.alvolio.CardsSharedViewModel
import decimal.getLanguage

@Composable
fun CardControlLinkContent(
	viewModel: RestrictionViewModel,
	option: AppListCtaModel,
	enabled: Boolean,
) {
	// Only the gambling item ID draws a row, and any other link option draws nothing.
	when (option.itemId) {
		GamblingRestrictionType.GAMBLING ->
			AppListCtaItem(option, enabled) {
				viewModel.onOptionSelected(option.itemId)
			}
	}
}

@Composable
fun CardControlOptionsList(
	viewModel: RestrictionViewModel,
	toggleViewModel: WelveMexViewModel,
	sharedViewModel: CardsSharedViewModel,
	cardHandler: CardModelHandler,
	options: List<AppListItemModel>,
	onNavigate: (CardsRoute) -> Unit,
	onClickContactUs: () -> Unit,
	pageAnalytics: AnalyticsEventInterface,
) {
	// Keyed on Unit, so collection starts once on first composition and is not restarted by
	// recomposition. It is cancelled when the list leaves composition. A later onNavigate lambda
	// passed in is not picked up.
	LaunchedEffect(Unit) {
		viewModel.navigationEvents.collect(NavigationCollector(onNavigate))
	}

	Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart,) {
		Column(
			modifier = Modifier
				.background(MaterialTheme.getAppColours().background)
				.padding(dimensionResource(R.dimen.padding_medium)),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// Every row except the last is enabled. With three options, indices 0 and 1 are
			// enabled and index 2 is not. A single option is therefore disabled.
			options.forEachIndexed { index, option ->
				val enabled = index < options.lastIndex
				// Options that are neither toggle nor link models are skipped without drawing
				// anything.
				when (option) {
					is CardControlToggleModel -> ToggleContent(
						toggleViewModel,
						sharedViewModel,
						option,
						cardHandler,
						onClickContactUs,
						enabled,
						pageAnalytics,
					)

					is AppListCtaModel -> CardControlLinkContent(
						viewModel,
						option,
						enabled,
					)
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
	enabled: Boolean,
	pageAnalytics: AnalyticsEventInterface,
) {
	// Read during composition because the toggle callback runs outside it and cannot read
	// composition locals itself.
	val context = LocalContext.current
	ToggleItem(viewModel, option, onClickContactUs, { isEnabled ->
		sharedViewModel.onToggleChanged(
			getLanguage(context),
			isEnabled,
			cardHandler.card.cardID,
			option.type,
		)
		// A null result means no event is sent for this change, and the toggle update has already
		// been sent before this point.
		val analytics = viewModel.createCardControlAnalytics(
			pageAnalytics,
			option.type,
			isEnabled,
		)
		analytics?.send()
	}, enabled)
}
