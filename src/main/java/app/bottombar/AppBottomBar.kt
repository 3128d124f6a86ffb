/*
 * Builds the bottom navigation bar inside a MaterialTheme, choosing its items from feature toggles
 * read through the current Context. Each toggle yields an item or null, and listOfNotNull drops
 * the nulls before BottomBar gets the list. The selected route, insets and callback pass straight
 * through.
 */
package app.bottombar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.meldenia.coopcore.model.FeatureToggleEnum

@Composable
fun AppBottomBar(
    selectedRoute: String,
    windowInsets: WindowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom),
    onItemSelected: (BottomBarItem) -> Unit,
) {
    // A null here leaves the Cards slot out entirely rather than showing it disabled.
    val cards = if (FeatureToggleEnum.CARD_NAVIGATION_ICON.isEnabled(LocalContext.current)) {
        BottomBarItem.CardsItem
    } else {
        null
    }

    // The profile item takes the place of the "More" item when its toggle is enabled.
    val more = if (FeatureToggleEnum.PROFILE_NAVIGATION_ICON.isEnabled(LocalContext.current)) {
        null
    } else {
        BottomBarItem.MoreItem
    }

    // Reads the same toggle as the More check, so for one toggle value exactly one of More and
    // Profile is non-null.
    val profile = if (FeatureToggleEnum.PROFILE_NAVIGATION_ICON.isEnabled(LocalContext.current)) {
        BottomBarItem.ProfileItem
    } else {
        null
    }

    MaterialTheme {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Items keep this order; with both toggles off the bar shows four items: Accounts, Pay
            // & Transfer, Products and More.
            BottomBar(
                selectedRoute,
                listOfNotNull(
                    BottomBarItem.AccountsItem,
                    cards,
                    BottomBarItem.PayAndTransferItem,
                    BottomBarItem.ProductsItem,
                    more,
                    profile,
                ),
                windowInsets,
                onItemSelected,
            )
        }
    }
}
