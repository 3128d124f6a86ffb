/*
 * Draws a full-screen, scrollable welcome column: a centred heading, two centred body paragraphs,
 * a full-width illustration, then a primary and a secondary button near the bottom. All spacing
 * comes from dimension resources. Both button presses are passed straight to the caller's
 * callbacks, so the screen keeps no state of its own apart from the scroll position.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.brand.appColours
import app.resources2.DimensRes
import app.resources2.ViewIds
import app.ui.composables2.AppButton
import app.ui.composables2.AppButtonType
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import com.meldenia.cooponboarding.R

@Composable
fun WelcomeScreen(
    onBecomeCustomerClick: () -> Unit,
    onAlreadyCustomerClick: () -> Unit,
) {
    // The background is applied before scrolling and padding, so its colour fills the whole screen
    // while the horizontal padding only insets the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColours.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(DimensRes.w))
    ) {
        // The top spacer uses the same dimension as the final spacer, so the top and bottom
        // margins match.
        Spacer(Modifier.height(dimensionResource(DimensRes.A)))
        // The heading's top padding adds to the spacer above it, and the gap below the body text
        // comes from the next spacer.
        AppLabel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(DimensRes.B)),
            text = stringResource(R.string.e),
            type = AppLabelType.ItemHeading,
            textAlign = TextAlign.Center
        )
        AppLabel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(DimensRes.w)),
            text = stringResource(R.string.c),
            type = AppLabelType.BodyDefault,
            textAlign = TextAlign.Center
        )
        AppLabel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(DimensRes.w)),
            text = stringResource(R.string.d),
            type = AppLabelType.BodyDefault,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(dimensionResource(DimensRes.v)))
        // With a null contentDescription, accessibility services treat the image as decorative.
        // FillWidth with wrapContentHeight scales it to the column width, and its height follows
        // the aspect ratio.
        Image(
            painter = painterResource(ViewIds.t),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth,
        )
        // Pushes the buttons to the bottom of the screen
        Spacer(Modifier.weight(1f))
        // enabled is fixed to true, so this button and the one below can always be tapped. The
        // lambda calls the caller's callback only at click time.
        AppButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.b),
            enabled = true,
            type = AppButtonType.Primary,
            onClick = {
                onBecomeCustomerClick.invoke()
            }
        )
        // Standard gap between the two stacked buttons.
        Spacer(Modifier.height(dimensionResource(DimensRes.w)))
        AppButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.a),
            enabled = true,
            type = AppButtonType.Secondary,
            onClick = {
                onAlreadyCustomerClick.invoke()
            }
        )
        Spacer(Modifier.height(dimensionResource(DimensRes.A)))
    }
}
