/*
 * Compose screen confirming that address details were updated. The destination reads localized
 * strings from a Hilt-provided view model, pushes a top bar title into the hosting
 * BrimeTixV2Activity, and passes the strings to a stateless content composable. Both the system
 * back gesture and the single button report the same ReturnToMainApp route through onNavigate, and
 * the caller performs the actual navigation.
 */
package brimetix

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.brand.appColours
import app.resources2.DimensRes
import app.topbar.AppTopBarState
import app.ui.composables2.AppButton
import app.ui.composables2.AppButtonType
import app.ui.composables2.AppImage
import app.ui.composables2.AppImageType
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Activity
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Route

@Composable
public fun AddressDetailsUpdatedDestination(
    viewModel: AddressDetailsUpdatedViewModel = hiltViewModel(),
    onNavigate: (BrimeTixV2Route) -> Unit
) {
    // The top bar state is built and sent to the host on every recomposition, so the top bar
    // follows the view model's title whenever this destination redraws.
    val appTopBar = AppTopBarState(title = viewModel.title)
    // Safe cast: outside an BrimeTixV2Activity, host is null and the top bar is left as it
    // was.
    val host = LocalActivity.current as? BrimeTixV2Activity
    host?.setState(appTopBar)

    // Intercepts system back so it does not pop to the previous screen. Instead it requests the
    // same exit route as the button.
    BackHandler {
        onNavigate(BrimeTixV2Route.ReturnToMainApp)
    }

    AddressDetailsUpdatedContent(
        heading = viewModel.getAddressUpdatedText,
        body = viewModel.getSuccessMessage,
        buttonText = viewModel.getReturnButtonTitle,
        onNavigate = onNavigate
    )
}

/**
 * Stateless layout that takes only text and a navigation callback, so it can be rendered with
 * fixed strings and no view model.
 */
@Composable
private fun AddressDetailsUpdatedContent(
    heading: String,
    body: String,
    buttonText: String,
    onNavigate: (BrimeTixV2Route) -> Unit
) {
    // The scroll state is remembered, so the scroll offset survives recomposition and long
    // translated text can scroll on small screens.
    val scrollState = rememberScrollState()
    // Modifier order matters here. Background and padding come before verticalScroll, so the
    // coloured, padded frame stays fixed while the content inside it scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColours.screenBackground)
            .padding(
                start = dimensionResource(DimensRes.spacingMedium),
                top = dimensionResource(DimensRes.spacingLarge),
                end = dimensionResource(DimensRes.spacingMedium),
                bottom = dimensionResource(DimensRes.spacingLarge)
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Row overrides the column's horizontal centering and pins the tick image to the start
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start, // Align the content to the start
            verticalAlignment = Alignment.CenterVertically // Center content vertically
        ) {
            AppImage(AppImageType.TickDecorativeImage)
        }
        // Spacing runs large, medium, large. A bigger gap separates the image and the button from
        // the text block than separates the heading from the body.
        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.spacingLarge)))
        AppLabel(
            modifier = Modifier
                .fillMaxWidth(),
            text = heading,
            type = AppLabelType.HeadingSmall
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.spacingMedium)))
        AppLabel(
            modifier = Modifier
                .fillMaxWidth(),
            text = body,
            type = AppLabelType.BodyDefault
        )
        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.spacingLarge)))
        // The button is always enabled, and a tap issues ReturnToMainApp, matching the back
        // handler.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
            onClick = { onNavigate(BrimeTixV2Route.ReturnToMainApp) }, enabled = true,
            type = AppButtonType.Primary
        )
    }
}
