/*
 * Draws a bottom navigation bar as a thin divider strip stacked over a Material 3 NavigationBar,
 * with one tab for each entry in items. An item counts as selected when its route equals
 * selectedRoute. That flag drives the tab's semantics, its icon choice, and its label weight and
 * colour. Each tab's icon slot holds a tooltip-wrapped column of image and label, so the bar's own
 * label slot stays empty. Taps go out through onItemSelected, and the caller must update
 * selectedRoute for the highlight to move. bottomBarIcon maps each item and its selected flag to a
 * drawable id from the brand resources.
 */
package app.bottombar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.brand.appColours
import app.brand.getAppColours
import app.brand.getAppResources
import app.resources2.DimensRes
import app.resources2.IntegerRes
import app.ui.font.dimenToSpTextUnit
import app.ui.font.dimenToTextUnit

/**
 * Holds no selection state of its own. If no item's route matches selectedRoute, every tab renders
 * unselected. If several items share the matching route, each of them is marked selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomBar(
    selectedRoute: String,
    items: List<BottomBarItem>,
    insets: WindowInsets,
    onItemSelected: (BottomBarItem) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // divider line above the navigation bar
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(DimensRes.dividerHeight))
                .background(MaterialTheme.appColours.dividerColour()),
        )
        // insets are passed straight to the bar, so the caller decides which system insets pad it;
        // an empty WindowInsets gives no padding at all.
        NavigationBar(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            containerColor = MaterialTheme.appColours.navigationBarColour(),
            contentColor = MaterialTheme.appColours.navigationBarContentColour(),
            tonalElevation = dimensionResource(DimensRes.navigationBarElevation),
            windowInsets = insets,
        ) {
            // Tabs appear in list order. An empty list leaves only the divider and the empty bar
            // container.
            items.forEach { item ->
                val selected = selectedRoute == item.route

                // Holds the label's letter spacing, converted from a dimension resource and
                // applied as letterSpacing on the label Text below.
                val textColour = dimenToTextUnit(DimensRes.labelLetterSpacing)

                // Merging descendants turns the whole tab into one accessibility node, announced
                // as a tab with the item's label and its selected state, rather than separate
                // nodes for the image, tooltip and text.
                val itemModifier = Modifier
                    .semantics(mergeDescendants = true) {
                        role = Role.Companion.Tab
                        contentDescription = item.label
                        this.selected = selected
                    }

                // The label is drawn inside the icon slot, so label is null and the indicator is
                // transparent. Selection therefore shows only through the icon swap, the bold
                // weight and the label colour.
                NavigationBarItem(
                    modifier = itemModifier,
                    selected = selected,
                    onClick = { onItemSelected(item) },
                    icon = {
                        TooltipBox(
                            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                            tooltip = {
                                // show the label on hover (or long press for touch)
                                PlainTooltip(
                                    containerColor = MaterialTheme.appColours.tooltipColour(),
                                    modifier = Modifier,
                                ) {
                                    Text(
                                        text = item.label,
                                    )
                                }
                            },
                            state = rememberTooltipState(
                                initialIsVisible = false,
                                isPersistent = false,
                            ),
                            modifier = Modifier.weight(1f), // all items equal width
                        ) {
                            // Centring keeps the image and label on the tab's middle, and the
                            // vertical padding comes from a dimension resource.
                            Column(
                                modifier = Modifier.padding(vertical = dimensionResource(DimensRes.itemVerticalPadding)),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // contentDescription is null because the merged tab semantics
                                // already announce the label. The drawable switches with selection
                                // through bottomBarIcon.
                                Image(
                                    painter = painterResource(bottomBarIcon(item, selected)),
                                    contentDescription = null,
                                )

                                // The label is kept to one unwrapped line with visible overflow,
                                // so a long label is neither cut nor ellipsized and can draw past
                                // the tab's width.
                                Text(
                                    text = item.label,
                                    // the item's own semantics already carry the label
                                    modifier = Modifier.clearAndSetSemantics { },
                                    fontSize = dimenToSpTextUnit(DimensRes.labelTextSize),
                                    fontFamily = FontFamily.Default,
                                    fontWeight = if (selected) FontWeight.Companion.Bold else FontWeight.Companion.Normal,
                                    lineHeight = integerResource(IntegerRes.labelLineHeight).sp,
                                    textAlign = TextAlign.Companion.Center,
                                    overflow = TextOverflow.Companion.Visible,
                                    color = if (selected) MaterialTheme.appColours.selectedColour() else MaterialTheme.appColours.unselectedLabelColour(),
                                    letterSpacing = textColour,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }
                        }
                    },
                    enabled = true,
                    label = null,
                    alwaysShowLabel = false, // hide label for inactive
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.appColours.selectedColour(),
                        selectedTextColor = MaterialTheme.appColours.selectedColour(),
                        indicatorColor = Color.Companion.Transparent,
                        unselectedIconColor = MaterialTheme.appColours.unselectedIconColour(),
                        unselectedTextColor = MaterialTheme.appColours.unselectedTextColour(),
                    ),
                    interactionSource = null,
                )
            }
        }
    }
}


/**
 * Returns a drawable resource id from the brand resources. For example, CardsItem with selected
 * true yields cardsSelectedIcon(), and with selected false it yields cardsIcon().
 */
@Composable
fun bottomBarIcon(item: BottomBarItem, selected: Boolean): Int {
    val resources = MaterialTheme.getAppResources()
    // Because this when is used as an expression with no else branch, it compiles only while its
    // branches cover every BottomBarItem, so adding an item requires a new branch here.
    return when (item) {
        BottomBarItem.AccountsItem -> if (selected) {resources.accountsSelectedIcon()} else resources.accountsIcon()
        BottomBarItem.CardsItem -> if (selected) {resources.cardsSelectedIcon()} else resources.cardsIcon()
        BottomBarItem.PayAndTransferItem -> if (selected) {resources.payAndTransferSelectedIcon()} else resources.payAndTransferIcon()
        BottomBarItem.ProductsItem -> if (selected) {resources.productsSelectedIcon()} else resources.productsIcon()
        BottomBarItem.MoreItem -> if (selected) {resources.moreSelectedIcon()} else resources.moreIcon()
        BottomBarItem.ProfileItem -> if (selected) {resources.profileSelectedIcon()} else resources.profileIcon()
    }
}
