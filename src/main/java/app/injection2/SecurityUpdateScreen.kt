/*
 * Shows a security update screen: a top bar whose title comes from the view model, then a
 * scrolling column with a padlock image, three body paragraphs and one button. The public
 * composable reads every string from SecurityUpdateViewModel and packs the four body strings into
 * SecurityUpdateUiState. It then passes them to a private content composable that only lays them
 * out. This screen does not decide where to go next; the caller's onNavigate runs on each button
 * click.
 */
package app.injection2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.brand.getAppColours
import app.resources2.DimensRes
import app.ui.composables2.AppButton
import app.ui.composables2.AppImage
import app.ui.composables2.AppImageType
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import app.topbar.AppTopBar

/**
 * The viewModel parameter defaults to a Hilt-provided instance from hiltViewModel(), and a caller
 * can pass one in instead; onNavigate has no default, so every caller must supply it.
 */
@Composable
fun SecurityUpdateScreen(
    viewModel: SecurityUpdateViewModel = hiltViewModel(),
    onNavigate: () -> Unit,
) {
    // The Scaffold's innerPadding is applied to the Surface so that the content starts below the
    // top bar and is not drawn under it.
    Scaffold(
        topBar = {
            AppTopBar(
                title = viewModel.title,
            )
        },
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ){
            // A new SecurityUpdateUiState is built on every recomposition, but its values come
            // from lazy properties, so each resource lookup still runs once per view model.
            SecurityUpdateScreenContent(
                uiState = SecurityUpdateUiState(
                    securitySystemText = viewModel.improvedSecuritySystemsText,
                    setUpAppText = viewModel.needToSetUpAppText,
                    oneTimePasscodeText = viewModel.oneTimePasscodeText,
                    setUpYourApp = viewModel.setUpYourAppText,
                ),
                onNavigate = onNavigate,
            )
        }
    }
}

@Composable
private fun SecurityUpdateScreenContent(
    uiState: SecurityUpdateUiState,
    onNavigate: () -> Unit,
) {
    // Modifier order matters here: background comes before padding, so the colour also fills the
    // padded border. verticalScroll comes after padding, so the padding stays fixed while the
    // content scrolls inside it.
    Column(
        modifier = Modifier
            .background(MaterialTheme.getAppColours().background)
            .padding(
                horizontal = dimensionResource(DimensRes.padding_horizontal),
                vertical = dimensionResource(DimensRes.padding_vertical),
            )
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
        ) {
            AppImage(AppImageType.PadLockImage, null)
        }

        // The section gap separates the image above and the button below from the text block, and
        // the smaller paragraph gap separates the three paragraphs.
        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.spacing_section)))

        AppLabel(
            text = uiState.securitySystemText,
            type = AppLabelType.BodyLarge,
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.spacing_paragraph)))

        AppLabel(
            text = uiState.setUpAppText,
            type = AppLabelType.BodyLarge,
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.spacing_paragraph)))

        AppLabel(
            text = uiState.oneTimePasscodeText,
            type = AppLabelType.BodyLarge,
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.spacing_section)))

        // The button is always enabled, and each click calls onNavigate without checking any
        // state.
        AppButton(
            text = uiState.setUpYourApp,
            enabled = true,
            onClick = { onNavigate() },
        )
    }
}
