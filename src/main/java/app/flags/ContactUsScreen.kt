/*
 * Shows a contact bottom sheet with two pages. The page shown is chosen by the top of a BackStack
 * of ContactUsSheetState, which starts at Open. ContactUsContent hosts the sheet, its top bar and
 * a when over that top entry. The Open page lists phone numbers and pushes Closed to show the
 * call-charge labels, while the top bar's back arrow and each page's system back callback pass
 * onDismiss to tryPop. Optional analytics events are sent each time their page enters composition.
 */
package app.flags

import android.content.Intent
import android.net.Uri
import androidx.activity.addCallback
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import app.resources2.DimensRes
import app.topbar.AppTopBar
import app.ui.composables2.AppButton
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import app.ui.composables2.AppLinkButton
import app.ui.composables2.AppLinkButtonType
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface

/**
 * Forwards straight to ContactUsContent. Unlike that function, both analytics parameters must be
 * passed here, though either may be null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactUsBottomSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    viewModel: ContactUsViewModel,
    openSheetAnalytics: AnalyticsEventInterface?,
    launchAnalytics: AnalyticsEventInterface?,
) {
    ContactUsContent(onDismiss, sheetState, viewModel, openSheetAnalytics, launchAnalytics)
}

/**
 * Owns the page stack and the dismissed-title state, and hands both pages the same stack and
 * onDismiss so that back handling stays consistent between them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactUsContent(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    viewModel: ContactUsViewModel,
    openSheetAnalytics: AnalyticsEventInterface? = null,
    launchAnalytics: AnalyticsEventInterface? = null,
){
    val context = LocalContext.current
    // collectAsState recomposes on each emission. When dismissed is true the title is cydaVoTitle,
    // otherwise cancelPaymentTitle, whichever page is showing.
    val dismissed: Boolean by viewModel.dismissedFlow.collectAsState()


    // Held with remember, so the stack survives recomposition but starts again at Open whenever
    // this content leaves composition.
    val modalBottomSheetNavigator = rememberModalBottomSheetNavigator()
    // Zero contentWindowInsets means the sheet adds no system-bar padding of its own, so the
    // Scaffold's outerPadding is the only inset the pages get.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The back arrow appears only when the top entry is not Open. The close icon goes through
        // viewModel.dismiss with onDismiss rather than calling onDismiss directly.
        Scaffold(
            topBar = {
                AppTopBar(
                    title = if (dismissed) viewModel.cydaVoTitle else viewModel.cancelPaymentTitle,
                    showNavigation = modalBottomSheetNavigator.peek() != ContactUsSheetState.Open,
                    onNavigate = { modalBottomSheetNavigator.tryPop(onDismiss) },
                    actions = {
                        IconButton(onClick = { viewModel.dismiss(onDismiss) }) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    },
                )
            },
        ) { outerPadding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(outerPadding),
            ) {
                // Only one branch is composed at a time, so only that page's back callback is
                // registered.
                when (modalBottomSheetNavigator.peek()) {
                    ContactUsSheetState.Open -> {
                        // The sheet is dismissed only after startActivity returns. If it throws,
                        // for example ActivityNotFoundException when no dialer exists, the sheet
                        // stays open.
                        CallUsForAdviceContent(
                            viewModel = viewModel,
                            onDial = { phone ->
                                context.startActivity(
                                    Intent().apply {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // but does not place the call, so no call permission is
                                        // needed.
                                        action = Intent.ACTION_DIAL
                                        // All whitespace is stripped from the number, so "0800 123
                                        // 456" becomes "tel:0800123456".
                                        data = Uri.parse("tel:$phone".replace("\\s".toRegex(), ""))
                                    },
                                )
                                onDismiss()
                            },
                            onShowCydaVo = { modalBottomSheetNavigator.push(ContactUsSheetState.Closed) },
                            backStack = modalBottomSheetNavigator,
                            onDismiss = onDismiss,
                        )

                        if (openSheetAnalytics != null) {
                            // The Unit key makes this run once per entry of this branch. Going to
                            // Closed and back to Open sends the event again.
                            LaunchedEffect(key1 = Unit) {
                                openSheetAnalytics.send()
                            }
                        }
                    }

                    ContactUsSheetState.Closed -> {
                        CydaVoContent(viewModel, modalBottomSheetNavigator, onDismiss)

                        if (launchAnalytics != null) {
                            // Like the Open page's event, this is sent again on every push of
                            // Closed.
                            LaunchedEffect(key1 = Unit) {
                                launchAnalytics.send()
                            }
                        }
                    }
                }
            }

        }
    }
}



/**
 * Renders the Open page: a description, two headed dial links and a link that pushes Closed. It
 * also registers a back callback for as long as it is composed.
 */
@Composable
internal fun CallUsForAdviceContent(
    viewModel: ContactUsViewModel,
    onDial: (String) -> Unit,
    onShowCydaVo: () -> Unit,
    backStack: BackStack<ContactUsSheetState>,
    onDismiss: () -> Unit,
) {
    val dispatcherOwner =
        androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current
    // Without an owner, as in a preview, no callback is added and back presses go to whatever
    // handler the host already has.
    val backPressedDispatcher = dispatcherOwner?.onBackPressedDispatcher
    if (backPressedDispatcher != null) {
        // Back presses step back through the sheet's own stack before dismissing it
        DisposableEffect(backPressedDispatcher, backStack, onDismiss) {
            // addCallback creates an enabled callback, and the most recently added enabled
            // callback receives back first, so this one takes precedence while composed.
            val callback = backPressedDispatcher.addCallback {
                backStack.tryPop({ onDismiss() })
            }
            // Removing the callback on dispose stops it from acting after the page leaves. A
            // change to any of the three keys removes it and registers a fresh one.
            onDispose { callback.remove() }
        }
    }
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .verticalScroll(androidx.compose.foundation.rememberScrollState())
            .padding(
                horizontal = dimensionResource(id = DimensRes.horizontalPadding),
                vertical = dimensionResource(id = DimensRes.verticalPadding),
            ),
    ) {

        // focusable lets each label take focus on its own, for keyboard and accessibility
        // traversal.
        AppLabel(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().focusable(),
            text = viewModel.callUsDescription,
            type = AppLabelType.BodyDefault,
            textAlign = TextAlign.Start,
        )

        Spacer(modifier = androidx.compose.ui.Modifier.height(dimensionResource(id = DimensRes.sectionSpacing)))

        AppLabel(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().focusable(),
            text = viewModel.accountText,
            type = AppLabelType.HeadingSmall,
            textAlign = TextAlign.Start,
        )

        Spacer(modifier = androidx.compose.ui.Modifier.height(dimensionResource(id = DimensRes.itemSpacing)))

        // The shown text uses phoneNumberEnding212Cta but the click dials
        // cancelPaymentPhoneNumber. The two come from separate properties, so a change to one
        // needs a matching change to the other.
        AppLinkButton(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            text = "${viewModel.callUsLabel} ${viewModel.phoneNumberEnding212Cta}",
            onClick = { onDial(viewModel.cancelPaymentPhoneNumber) },
        )

        Spacer(modifier = androidx.compose.ui.Modifier.height(dimensionResource(id = DimensRes.sectionSpacing)))

        AppLabel(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().focusable(),
            text = viewModel.creditCardsTitle,
            type = AppLabelType.HeadingSmall,
            textAlign = TextAlign.Start,
        )

        Spacer(modifier = androidx.compose.ui.Modifier.height(dimensionResource(id = DimensRes.itemSpacing)))

        // Likewise, the text shows creditCardsAdvicePhone while the click dials
        // lostStolenPhoneNumber.
        AppLinkButton(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            text = "${viewModel.callUsLabel} ${viewModel.creditCardsAdvicePhone}",
            onClick = { onDial(viewModel.lostStolenPhoneNumber) },
        )

        Spacer(modifier = androidx.compose.ui.Modifier.height(dimensionResource(id = DimensRes.horizontalPadding)))

        // Pushing Closed makes peek return Closed, so the when in ContactUsContent swaps this page
        // for CydaVoContent.
        AppLinkButton(
            onClick = onShowCydaVo,
            text = viewModel.cydaVoTitle,
            type = AppLinkButtonType.TertiaryButton,
        )
    }
}

/**
 * Renders the Closed page as a scrolling list of call-charge labels, with the same back handling
 * as the Open page.
 */
@Composable
internal fun CydaVoContent(
    viewModel: ContactUsViewModel,
    backStack: BackStack<ContactUsSheetState>,
    onDismiss: () -> Unit,
) {
    val dispatcherOwner =
        androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current
    val backPressedDispatcher = dispatcherOwner?.onBackPressedDispatcher
    if (backPressedDispatcher != null) {
        // Back presses step back through the sheet's own stack before dismissing it
        DisposableEffect(backPressedDispatcher, backStack, onDismiss) {
            val callback = backPressedDispatcher.addCallback {
                backStack.tryPop({ onDismiss() })
            }
            onDispose { callback.remove() }
        }
    }
    val scrollState = androidx.compose.foundation.rememberScrollState()
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(
                horizontal = dimensionResource(id = DimensRes.horizontalPadding),
                vertical = dimensionResource(id = DimensRes.verticalPadding),
            ),
    ) {
        // Index 0 is styled as a heading and every later label as body text. For three labels that
        // gives heading, body, body; an empty list leaves the column empty.
        viewModel.callChargeLabels.forEachIndexed { index, label ->
            AppLabel(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .focusable()
                    .padding(vertical = dimensionResource(id = DimensRes.itemSpacing)),
                text = label,
                type = if (index == 0) AppLabelType.HeadingSmall else AppLabelType.BodyDefault,
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * Uses remember rather than a saveable variant, so the stack is not restored after a configuration
 * change.
 */
@Composable
fun rememberModalBottomSheetNavigator(): BackStack<ContactUsSheetState> {
    return remember { BackStack(ContactUsSheetState.Open) }
}

/**
 * Not composable and not remembered: each call builds a new ContactUsViewModel backed by
 * PreviewResourceWrapper.
 */
internal fun rememberContactViewModel(): ContactUsViewModel {
    return ContactUsViewModel(PreviewResourceWrapper())
}
