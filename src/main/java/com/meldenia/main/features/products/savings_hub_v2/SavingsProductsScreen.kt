/*
 * Shows the list of savings products from the view model's route state. SavingProductsScreen
 * collects viewModel.routeFlow and passes each state to SavingsHubScreenContent, which draws
 * nothing until the state is Success. On Success, SavingsProductsListContent looks up two journey
 * content entries by key. From them it builds an optional interest calculator card at the top of a
 * lazy list, followed by one SavingsProductTile per product. The onNavigate callback and the view
 * model are passed unchanged to every tile.
 */
package com.meldenia.main.features.products.savings_hub_v2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.savings.SavingsProductTile
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import calendar.DrawableIds
import com.meldenia.coopcore.model.JourneyContentItem
import com.meldenia.coopcore.model.Products
import app.resources.DimenIds
import app.brand.appColors
import webview.WebViewLauncher

@Composable
fun SavingProductsScreen(
    viewModel: SavingsProductsViewModel = hiltViewModel(),
    onNavigate: (Products?) -> Unit
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED. The by
    // delegate makes each new state trigger recomposition.
    val state by viewModel.routeFlow.collectAsStateWithLifecycle()
    SavingsHubScreenContent(state, onNavigate, viewModel)

}

@Composable
fun SavingsHubScreenContent(
    state: SavingsProductsState,
    onNavigate: (Products?) -> Unit,
    viewModel: SavingsProductsViewModel
) {
    when (state) {
        is SavingsProductsState.Success -> {
            SavingsProductsListContent(
                products = state.savingProducts,
                journeyContentItem = state.journeyContentItem,
                onNavigate = onNavigate,
                viewModel,
            )
        }
        // Initialise emits no UI, so the screen stays blank until a Success state arrives.
        SavingsProductsState.Initialise -> Unit
    }
}

@Composable
fun SavingsInterestCalculatorCard(
    title: String?,
    url: String?
) {
    // The context is read here, in composable scope, because composition locals cannot be read
    // inside the non-composable clickable lambda that uses it below.
    val context = LocalContext.current
    // A null title drops the whole card. A null url is not checked and is handed to
    // WebViewLauncher as it is.
    if (title == null) return

    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A new launcher is built and launched on every tap, always without a back button.
                WebViewLauncher(
                    context = context,
                    title = title,
                    url = url,
                    isBackButtonRequired = false
                ).launch()
            },
        shape = RoundedCornerShape(dimensionResource(DimenIds.CARD_CORNER_RADIUS)),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(DimenIds.CARD_ELEVATION)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.cardBackground)
                .padding(dimensionResource(DimenIds.CONTENT_PADDING)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The decorative icons have a null description and cleared semantics, so accessibility
            // services skip them and read only the title below.
            Icon(
                painter = painterResource(id = DrawableIds.ICON_FIRST),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(DimenIds.LEADING_ICON_SIZE))
                    .clearAndSetSemantics {  },
                tint = MaterialTheme.appColors.leadingIconTint
            )
            Spacer(modifier = Modifier.width(dimensionResource(DimenIds.ICON_SPACING)))
            // weight(1f) lets the label take all width left over after the icons and spacer, which
            // keeps the trailing icon pinned to the end. The Button role tells screen readers the
            // row is tappable.
            AppLabel(
                text = title,
                type = AppLabelType.BodyDefault,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .weight(1f)
                    .semantics { role = Role.Button }
            )
            Icon(
                painter = painterResource(id = DrawableIds.ICON_THIRD),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(DimenIds.TRAILING_ICON_SIZE))
                    .clearAndSetSemantics {  },
                tint = MaterialTheme.appColors.trailingIconTint
            )
        }

    }
}

@Composable
fun SavingsProductsListContent(
    products: List<Products>,
    journeyContentItem: List<JourneyContentItem>,
    onNavigate: (Products?) -> Unit,
    viewModel: SavingsProductsViewModel
) {
    // Keys must match exactly. firstOrNull returns the first match when a key appears more than
    // once, and null when it is absent.
    val calculatorTitleItem = journeyContentItem.firstOrNull { it.key == "savings_products.savings_interest_calculator" }
    val calculatorUrlItem = journeyContentItem.firstOrNull { it.key == "savings_products.savings_interest_calculator.url" }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.screenBackground)
    ) {
        // Vertical content padding and item spacing both use LIST_SPACING, so the gap above the
        // first item, between items and below the last is the same.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(DimenIds.CONTENT_PADDING),
                vertical = dimensionResource(DimenIds.LIST_SPACING)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.LIST_SPACING))
        ) {
            // This check passes whenever a title entry was found, because its key equalled a
            // non-null literal. A found entry with a null value still adds a list item, and the
            // card inside then draws nothing.
            if (calculatorTitleItem?.key != null) {
                item {
                    SavingsInterestCalculatorCard(
                        title = calculatorTitleItem.value,
                        url = calculatorUrlItem?.value,
                    )
                }
            }
            // One tile per product, in list order. No item key is given, so Compose identifies
            // tiles by their position.
            items(products) {
                SavingsProductTile(
                    it, onNavigate,viewModel
                )
            }
        }
    }
}

/** [SavingProductsScreen] in the form the savings fragment calls it: clicks on a product tile only. */
@Composable
fun SavingsProductsScreen(viewModel: SavingsProductsViewModel, onClick: (Products) -> Unit) =
    SavingProductsScreen(viewModel) { it?.let(onClick) }
