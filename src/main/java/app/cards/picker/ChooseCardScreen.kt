/*
 * Shows the card picker screen. It collects the shared inquiry state, puts a help action in the
 * host activity's top bar, and routes each state to a spinner, an error dialog, a card list, an
 * empty state or a fallback alert. Screens hand control back through onNavigate callbacks.
 * CardsSharedViewModel holds the inquiry state and the selected card, and dismissing the error
 * dialog moves that state to FallBackError. Success, empty and failure each send one analytics
 * page from a LaunchedEffect, and previews build real view models over preview resources and an
 * asset-backed repository.
 */
package app.cards.picker

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meldenia.alvolio.CardsActivity
import com.meldenia.alvolio.CardsRoute
import com.meldenia.alvolio.CardsSharedViewModel
import com.meldenia.alvolio.PreviewResourceWrapper
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.card_control.choose_card.AnalyticsCardPickerSupportPageType
import com.meldenia.coopcore.analytics_playbook.card_control.choose_card.CardPickerSupportInteractionAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.CardModel
import app.resources2.R
import app.flags.ContactUsViewModel
import app.flags.ContactUsBottomSheet
import app.topbar.AppTopBarTextButton
import app.topbar.AppTopBarState
import app.ui.composables2.AppButton
import app.ui.composables2.AppButtonType
import app.ui.composables2.AppImage
import app.ui.composables2.AppImageType
import app.ui.composables2.AppInfoBox
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import app.ui.composables2.InfoBoxType
import app.errordialog.CoopErrorDialog
import app.errordialog.PageSlot
import app.errordialog.buildErrorStrings
import app.brand.appColors
import cardcontrol.CardControlInquiryAssetDataSource
import cardcontrol.CardControlInquiryRepository

/**
 * Entry composable for the picker route: it wires the top bar, back handling and the global
 * account into chooseCardContent.
 */
@Composable
fun ChooseCardDestination(
    viewModel: ChooseCardViewModel,
    sharedViewModel: CardsSharedViewModel,
    onNavigate: (CardsRoute) -> Unit,
) {
    // Lifecycle-aware collection, so each new inquiry state emitted while the screen is at least
    // started triggers a recomposition and a new branch in chooseCardContent.
    val state by sharedViewModel.inquiryStateFlow.collectAsStateWithLifecycle()
    // Rebuilt on every recomposition, so the title and help text always come from the current view
    // model.
    val uiState = AppTopBarState(
        title = viewModel.title,
        actions = {
            AppTopBarTextButton(viewModel.helpText) {
                // The help analytics page is sent before navigating, so it is recorded even though
                // the route changes right after.
                CardPickerSupportInteractionAnalyticsPage(
                    AnalyticsCardPickerSupportPageType.HELP,
                    viewModel.analyticsPageName,
                ).send()
                onNavigate(CardsRoute.Help)
            }
        },
    )
    // The safe cast gives null when the screen is hosted by any activity other than CardsActivity,
    // such as a preview, and then no top bar state is set.
    val activity = LocalActivity.current as? CardsActivity
    // Runs on each recomposition rather than inside an effect, so the activity receives the
    // freshly built state every time.
    activity?.setUiState(uiState)

    // Overrides the default back behaviour, so system back always emits BackToAccounts instead of
    // popping this destination.
    BackHandler { onNavigate(CardsRoute.BackToAccounts) }

    // The account is read from LoginUserData at composition time and is not observed, so a later
    // change there only shows after another recomposition.
    chooseCardContent(
        state = state,
        vm = viewModel,
        sharedViewModel = sharedViewModel,
        account = LoginUserData.accountResponse,
        onNavigate = onNavigate,
    )
}

/**
 * Maps the current UI event to its content.
 *
 * The card picker analytics page is sent once when a list or the empty state is shown;
 * the error dialog is only shown for failures.
 */
@Composable
private fun chooseCardContent(
    state: ChooseCardState,
    vm: ChooseCardViewModel,
    sharedViewModel: CardsSharedViewModel,
    account: AccountResModel,
    onNavigate: (CardsRoute) -> Unit,
) {
    // The when has no else branch, so adding a new ChooseCardState subtype fails to compile until
    // it is handled here.
    when (state) {
        // Nothing is drawn before the first load starts.
        ChooseCardState.Initialise -> {}
        is ChooseCardState.Loading -> showAnimatedLoadingSpinner(state)
        is ChooseCardState.Failure -> showErrorDialog(
            context = LocalContext.current,
            state = state,
            sharedViewModel = sharedViewModel,
            name = vm.analyticsPageName
        )

        is ChooseCardState.Success -> {
            // negativeFlow = false marks the page as the normal flow with cards.
            val page = vm.buildPickerPage(vm.analyticsPageName, negativeFlow = false)
            // Keyed on Unit, so it fires once while this branch stays composed; leaving Success
            // and coming back sends the page again.
            LaunchedEffect(Unit) { page.send() }
            ChooseCardListContent(vm, state.cards, sharedViewModel, account, onNavigate)
        }

        is ChooseCardState.SuccessNoCards -> {
            // negativeFlow = true tags the analytics page as the no-cards path.
            val page = vm.buildPickerPage(vm.analyticsPageName, negativeFlow = true)
            LaunchedEffect(Unit) { page.send() }
            // The page's current path becomes the base name for the contact-us analytics pages
            // built in the empty content.
            ChooseCardEmptyContent(vm, onNavigate, page.currentPath)
        }

        // Reached after the error dialog is dismissed, because showErrorDialog sets this state on
        // dismiss.
        ChooseCardState.FallBackError -> FallbackErrorContent(
            sharedViewModel.serviceUnavailableTitle,
            sharedViewModel.cardsAlertSubHeading
        )
    }
}

/**
 * Lazy card list. An alert box is added above the cards when the view model reports a card alert,
 * and tapping a card stores the selection in the shared view model before navigating to
 * ManageCard.
 */
@Composable
fun ChooseCardListContent(
    viewModel: ChooseCardViewModel,
    cards: List<CardModel>,
    sharedViewModel: CardsSharedViewModel,
    getAccountsResModel: AccountResModel,
    onNavigate: (CardsRoute) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.screenBackground)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.padding_large),
                vertical = dimensionResource(R.dimen.padding_xlarge),
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_medium)),
        ) {
            // At most one alert item is added, and it always comes before the cards.
            if (viewModel.hasCardsAlert(cards)) {
                item {
                    FallbackErrorBox(
                        errorHeading = sharedViewModel.serviceUnavailableTitle,
                        errorSubHeading = sharedViewModel.statusErrorUnavailableLabel,
                    )
                }
            }
            // The click callback ignores its argument and uses the card captured from this items
            // lambda.
            items(cards) { card ->
                AccountClickListener(
                    sharedViewModel,
                    card,
                    getAccountsResModel,
                    viewModel.additionalCardholder,
                ) { _ ->
                    sharedViewModel.selectCard(card)
                    onNavigate(CardsRoute.ManageCard)
                }
            }
        }
    }
}

/**
 * Empty state with a link to products. Its info box link opens the contact-us bottom sheet, and
 * analyticsPageName seeds the sheet's analytics pages.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChooseCardEmptyContent(
    vm: ChooseCardViewModel,
    onNavigate: (CardsRoute) -> Unit,
    analyticsPageName: AnalyticsPageName?,
) {
    // Held with remember, so the sheet's open flag survives recomposition but resets when the
    // composition is recreated.
    var showDialog by remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the sheet open straight to the full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The column scrolls, so the content stays reachable on short screens.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.screenBackground)
            .verticalScroll(scrollState)
            .padding(
                horizontal = dimensionResource(R.dimen.padding_large),
                vertical = dimensionResource(R.dimen.padding_xlarge),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppImage(AppImageType.ChooseCardIcon)
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_large)))
        // Each label is made focusable, so keyboard focus can stop on it.
        AppLabel(Modifier.focusable(), vm.emptyTitle, AppLabelType.HeadingSmall)
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_small)))
        AppLabel(Modifier.focusable(), vm.emptyDescription, AppLabelType.BodyDefault)
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_medium)))
        // The button is passed the literal true, and its click always emits DeepLinkToProducts.
        AppButton(
            Modifier
                .fillMaxWidth()
                .focusable(),
            vm.viewProductsCta,
            true,
            AppButtonType.Primary,
        ) { onNavigate(CardsRoute.DeepLinkToProducts) }
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_xlarge)))
        // Clicking the link only flips showDialog; the sheet itself is composed below, outside the
        // column.
        AppInfoBox(
            modifier = Modifier.fillMaxWidth(),
            subtitle = vm.noCardsInfoBoxTextAndLink,
            type = InfoBoxType.InfoWithLink,
            link = vm.noCardsInfoBoxLink,
            onClick = { showDialog = true },
            contentDescription = vm.accessibilityInformation,
        )
    }

    // The sheet is in the composition only while showDialog is true, and its dismiss callback sets
    // it back to false.
    if (showDialog) {
        // hiltViewModel is resolved inside this branch, so it is only requested once the sheet is
        // shown, from the nearest ViewModelStoreOwner.
        val contactUsViewModel: ContactUsViewModel = hiltViewModel()

        // Page sent for the call-us interaction; it uses the screen's path unchanged.
        val triggerPage = CardPickerSupportInteractionAnalyticsPage(
            AnalyticsCardPickerSupportPageType.CALL_US,
            analyticsPageName,
        )
        // The call charges page sits below the call-us page in the analytics path.
        val cydaVoPage = CardPickerSupportInteractionAnalyticsPage(
            AnalyticsCardPickerSupportPageType.CALL_CHARGES,
            analyticsPageName?.path?.let { AnalyticsPageName(it + AnalyticsPage.CALL_US) },
        )

        // Arguments are positional: the dismiss callback, the sheet state, the view model, then
        // the trigger page and the call charges page. If analyticsPageName is null, the call
        // charges page also gets a null name.
        ContactUsBottomSheet(
            { showDialog = false },
            sheetState,
            contactUsViewModel,
            triggerPage,
            cydaVoPage
        )
    }
}

/**
 * The spinner is visible only while the state equals ChooseCardState.Loading; for any other value,
 * AnimatedVisibility hides it with its exit animation.
 */
@Composable
private fun showAnimatedLoadingSpinner(state: ChooseCardState) {
    AnimatedVisibility(visible = state == ChooseCardState.Loading) {
        CircularProgressIndicator()
    }
}

/**
 * Full-screen, scrollable container for the alert box, padded the same as the empty state.
 */
@Composable
internal fun FallbackErrorContent(
    errorHeading: String,
    errorSubHeading: String,
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.screenBackground)
            .verticalScroll(rememberScrollState())
            .padding(
                start = dimensionResource(R.dimen.padding_large),
                top = dimensionResource(R.dimen.padding_xlarge),
                end = dimensionResource(R.dimen.padding_large),
                bottom = dimensionResource(R.dimen.padding_xlarge),
            )
    ) {
        FallbackErrorBox(errorHeading, errorSubHeading)
    }
}

/**
 * Expression-bodied alert box, used both above the card list and on the fallback screen.
 */
@Composable
fun FallbackErrorBox(errorHeading: String, errorSubHeading: String) =
    AppInfoBox(
        title = errorHeading,
        subtitle = errorSubHeading,
        type = InfoBoxType.Alert,
    )

/**
 * Builds the error text from the shared view model's resource wrapper, sends one analytics page
 * with the response code and the text's second component, and shows the error dialog. Dismissing
 * the dialog switches the shared state to FallBackError.
 */
@Composable
private fun showErrorDialog(
    context: Context,
    state: ChooseCardState?,
    sharedViewModel: CardsSharedViewModel?,
    name: AnalyticsPageName? = null,
) {
    // Null when sharedViewModel or its resourceWrapper is null; the analytics page then gets null
    // text.
    val dialogContent = sharedViewModel?.resourceWrapper?.let { dialogText ->
        buildErrorStrings(
            context,
            (state as? ChooseCardState.Failure)?.response,
            PageSlot.CURRENT_PAGE,
            dialogText,
        )
    }
    // The response code is read through null-safe calls, so a failure without a response or
    // request status gives a null code. The cast to Failure needs the caller to pass only Failure
    // states, which chooseCardContent does.
    val page = sharedViewModel?.createCardPickerAnalyticsPage(
        name,
        (state as ChooseCardState.Failure).response?.requestStatus?.responseCode,
        dialogContent?.second,
    )

    // Sent once per entry into the failure branch, not on every recomposition.
    LaunchedEffect(Unit) {
        page?.send()
    }

    // Always true for the states chooseCardContent passes in, so the dialog shows as soon as this
    // composes.
    AnimatedVisibility(state is ChooseCardState.Failure) {
        CoopErrorDialog(
            context = context,
            error = (state as? ChooseCardState.Failure)?.response,
            pageSlot = PageSlot.CURRENT_PAGE,
            resourceProvider = sharedViewModel?.resourceWrapper,
            onDismiss = {
                sharedViewModel?.setInquiryState(ChooseCardState.FallBackError)
            },
        )
    }
}

// ════════════════════════════════════════════════════════════════════════════
//region PREVIEWS
// ════════════════════════════════════════════════════════════════════════════

internal fun createViewModel(): ChooseCardViewModel {
    // Preview resources stand in for the real resource wrapper, so the previews render without a
    // running app.
    val resources = PreviewResourceWrapper()
    return ChooseCardViewModel(
        resourceWrapper = resources,
    )
}

/**
 * Builds a shared view model whose repository reads inquiry data from assets through the given
 * context; its third constructor argument is null.
 */
internal fun createSharedViewModel(context: Context): CardsSharedViewModel {
    val resources = PreviewResourceWrapper()
    val cardControlInquiryRepository = CardControlInquiryRepository(
        CardControlInquiryAssetDataSource(context),
    )
    return CardsSharedViewModel(
        resources,
        cardControlInquiryRepository,
        null,
    )
}

/**
 * Each preview renders only the list content with three cards, so the top bar, back handling and
 * state routing are not exercised.
 */
@Preview(showBackground = true)
@Composable
internal fun ActiveCardsPreview() {
    val cards = listOf(
        activeCard1(),
        activeCard2(),
        activeCard3(),
    )
    val account = previewAccount()
    val vm = createViewModel()
    // The preview's own context is used to open the asset data source.
    val shared = createSharedViewModel(LocalContext.current)
    ChooseCardListContent(
        viewModel = vm,
        cards = cards,
        sharedViewModel = shared,
        getAccountsResModel = account,
        onNavigate = { },
    )
}

@Preview(showBackground = true)
@Composable
internal fun PartialFailedCardsPreview() {
    // Two active cards around one connection-failed card, to show a list with mixed statuses.
    val cards = listOf(
        activeCard1(),
        connectionFailedCard2(),
        activeCard3(),
    )

    val account = previewAccount()
    val vm = createViewModel()
    val shared = createSharedViewModel(LocalContext.current)
    ChooseCardListContent(
        viewModel = vm,
        cards = cards,
        sharedViewModel = shared,
        getAccountsResModel = account,
        onNavigate = { },
    )
}

@Preview(showBackground = true)
@Composable
internal fun ConnectionFailedCardsPreview() {
    // All three cards use the connection-failed builders.
    val cards = listOf(
        connectionFailedCard1(),
        connectionFailedCard2(),
        connectionFailedCard3(),
    )
    val account = previewAccount()
    val vm = createViewModel()
    val shared = createSharedViewModel(LocalContext.current)
    ChooseCardListContent(
        viewModel = vm,
        cards = cards,
        sharedViewModel = shared,
        getAccountsResModel = account,
        onNavigate = { },
    )
}

@Preview(showBackground = true)
@Composable
internal fun BlockedCardsPreview() {
    // All three cards use the blocked builders.
    val cards = listOf(
        blockedCard1(),
        blockedCard2(),
        blockedCard3(),
    )
    val account = previewAccount()
    val vm = createViewModel()
    val shared = createSharedViewModel(LocalContext.current)
    ChooseCardListContent(
        viewModel = vm,
        cards = cards,
        sharedViewModel = shared,
        getAccountsResModel = account,
        onNavigate = { },
    )
}

@Preview(showBackground = true)
@Composable
internal fun FrozenCardsPreview() {
    // All three cards use the frozen builders.
    val cards = listOf(
        frozenCard1(),
        frozenCard2(),
        frozenCard3(),
    )
    val account = previewAccount()
    val vm = createViewModel()
    val shared = createSharedViewModel(LocalContext.current)
    ChooseCardListContent(
        viewModel = vm,
        cards = cards,
        sharedViewModel = shared,
        getAccountsResModel = account,
        onNavigate = { },
    )
}

@Preview(showBackground = true)
@Composable
internal fun InvalidCardsPreview() {
    // All three cards use the invalid builders; all previews pass a no-op onNavigate, so taps do
    // nothing.
    val cards = listOf(
        invalidCard1(),
        invalidCard2(),
        invalidCard3(),
    )
    val account = previewAccount()
    val vm = createViewModel()
    val shared = createSharedViewModel(LocalContext.current)
    ChooseCardListContent(
        viewModel = vm,
        cards = cards,
        sharedViewModel = shared,
        getAccountsResModel = account,
        onNavigate = { },
    )
}
//endregion
