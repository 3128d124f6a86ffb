package app.restriction

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flags.ContactUsBottomSheet
import app.flags.ContactUsViewModel
import app.list.AppListCtaItem
import app.list.AppListCtaModel
import app.managecard.ItemState
import app.resources2.DimensRes
import app.topbar.AppTopBarState
import app.topbar.AppTopBarTextButton
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import app.welvemex.WelveMexViewModel
import com.meldenia.alvolio.CardsActivity
import com.meldenia.alvolio.CardsRoute
import com.meldenia.alvolio.CardsSharedViewModel
import com.meldenia.alvolio.ShowErrorDialog
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.card_control.card_controls.AnalyticsGamblingSupportInfoPageType
import com.meldenia.coopcore.analytics_playbook.card_control.card_controls.AnalyticsWelveMexSupportPageType
import com.meldenia.coopcore.analytics_playbook.card_control.card_controls.GamblingAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.card_control.card_controls.GamblingInteractionInfoAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.card_control.card_controls.WelveMexAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.card_control.card_controls.WelveMexSupportInteractionAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.handlers.CardModelHandler
import webview.WebViewLauncher

/**
 * The card controls screen: the selected card's payment controls as toggles and, when gambling
 * blocks are offered, the row that opens the gambling screen.
 */
@Composable
fun RestrictionScreen(
    viewModel: RestrictionViewModel,
    welveMexViewModel: WelveMexViewModel,
    contactUsViewModel: ContactUsViewModel,
    sharedViewModel: CardsSharedViewModel,
    onNavigate: (CardsRoute) -> Unit,
) {
    val card = sharedViewModel.selectedCardFlow.collectAsStateWithLifecycle().value ?: return
    val context = LocalContext.current
    val cardHandler = CardModelHandler(card, LoginUserData.accountResponse)
    val page = remember(card) {
        WelveMexAnalyticsPage(
            cardHandler.getProductNameForAnalyticsPageName(),
            cardHandler.getProductCategoryForAnalyticsEVar71(),
            cardHandler.getProductNameForAnalyticsEVar72(),
            sharedViewModel.selectStatusLabel(cardHandler.getCardStatusLabel())?.text,
        )
    }
    LaunchedEffect(Unit) { page.send() }
    CardControlsTopBar(viewModel.title, viewModel.helpText) {
        WelveMexSupportInteractionAnalyticsPage(
            AnalyticsWelveMexSupportPageType.HELP,
            cardHandler.getProductNameForAnalyticsPageName(),
            page.currentPath,
        ).send()
        onNavigate(CardsRoute.Help)
    }
    val options = viewModel.buildCardControlOptions(
        card,
        sharedViewModel,
        FeatureToggleEnum.CARD_GAMBLING_BLOCKS.isEnabled(context),
    )
    CardControlsContent(viewModel, contactUsViewModel, sharedViewModel, page, cardHandler) { onClickContactUs ->
        AppLabel(text = viewModel.description, type = AppLabelType.BodyDefault, textAlign = TextAlign.Start)
        Spacer(Modifier.height(dimensionResource(DimensRes.sectionSpacing)))
        CardControlOptionsList(
            viewModel,
            welveMexViewModel,
            sharedViewModel,
            cardHandler,
            options,
            onNavigate,
            onClickContactUs,
            page,
        )
    }
}

/**
 * The gambling screen: the gambling toggle, what a block does, and the link to support with
 * gambling.
 */
@Composable
fun RestrictionDetailScreen(
    viewModel: RestrictionViewModel,
    welveMexViewModel: WelveMexViewModel,
    contactUsViewModel: ContactUsViewModel,
    sharedViewModel: CardsSharedViewModel,
    onNavigate: (CardsRoute) -> Unit,
) {
    val card = sharedViewModel.selectedCardFlow.collectAsStateWithLifecycle().value ?: return
    val context = LocalContext.current
    val cardHandler = CardModelHandler(card, LoginUserData.accountResponse)
    val page = remember(card) {
        GamblingAnalyticsPage(
            cardHandler.getProductNameForAnalyticsPageName(),
            cardHandler.getProductCategoryForAnalyticsEVar71(),
            cardHandler.getProductNameForAnalyticsEVar72(),
            sharedViewModel.selectStatusLabel(cardHandler.getCardStatusLabel())?.text,
        )
    }
    LaunchedEffect(Unit) { page.send() }
    CardControlsTopBar(viewModel.gamblingTitle, viewModel.helpText) {
        GamblingInteractionInfoAnalyticsPage(
            AnalyticsGamblingSupportInfoPageType.HELP,
            cardHandler.getProductNameForAnalyticsPageName(),
            page.currentPath,
        ).send()
        onNavigate(CardsRoute.Help)
    }
    val options = listOf(viewModel.buildGamblingOption(card, sharedViewModel))
    CardControlsContent(viewModel, contactUsViewModel, sharedViewModel, page, cardHandler) { onClickContactUs ->
        CardControlOptionsList(
            viewModel,
            welveMexViewModel,
            sharedViewModel,
            cardHandler,
            options,
            onNavigate,
            onClickContactUs,
            page,
        )
        Spacer(Modifier.height(dimensionResource(DimensRes.sectionSpacing)))
        AppLabel(text = viewModel.gamblingInfoHeading, type = AppLabelType.HeadingSmall, textAlign = TextAlign.Start)
        AppLabel(text = viewModel.gamblingInfoDescription, type = AppLabelType.BodyDefault, textAlign = TextAlign.Start)
        Spacer(Modifier.height(dimensionResource(DimensRes.sectionSpacing)))
        AppListCtaItem(
            AppListCtaModel(
                itemId = GamblingRestrictionType.SUPPORT_GAMBLING,
                icon = app.resources2.ViewIds.ic_gambling,
                title = viewModel.gamblingSupport,
            ),
        ) {
            GamblingInteractionInfoAnalyticsPage(
                AnalyticsGamblingSupportInfoPageType.SUPPORT_WITH_GAMBLING,
                cardHandler.getProductNameForAnalyticsPageName(),
                page.currentPath,
            ).send()
            WebViewLauncher(context, viewModel.gamblingSupport, viewModel.saferGamblingUrl, isBackButtonRequired = false).launch()
        }
    }
}

/** Puts the screen's title, back arrow and help action on the cards activity's top bar. */
@Composable
private fun CardControlsTopBar(title: String, helpText: String, onHelp: () -> Unit) {
    val activity = LocalActivity.current as? CardsActivity
    val backDispatcher = androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    activity?.setUiState(
        AppTopBarState(
            title = title,
            onNavigate = { backDispatcher?.onBackPressed() },
            actions = { AppTopBarTextButton(helpText, onHelp) },
        ),
    )
}

/**
 * The body shared by both screens: shows a control update as the card's new state when it
 * succeeds, a spinner while it runs, the error dialog when it fails, and the contact-us sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CardControlsContent(
    viewModel: RestrictionViewModel,
    contactUsViewModel: ContactUsViewModel,
    sharedViewModel: CardsSharedViewModel,
    page: AnalyticsEventInterface,
    cardHandler: CardModelHandler,
    content: @Composable (onClickContactUs: () -> Unit) -> Unit,
) {
    val context = LocalContext.current
    val updateState by sharedViewModel.cardControlUpdateStateOtherFlow.collectAsStateWithLifecycle()
    LaunchedEffect(updateState) {
        (updateState as? ItemState.Success)?.let {
            sharedViewModel.updateCard(viewModel.applyUpdate(cardHandler.card, it.itemId, it.flag))
            if (it.itemId == PaymentRestrictionType.GAMBLING) viewModel.reloadCard(sharedViewModel, decimal.getLanguage(context), cardHandler.card.cardID)
            sharedViewModel.setCardControlState(it.itemId, ItemState.Initialise)
        }
    }
    var showContactUs by remember { mutableStateOf(false) }
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(DimensRes.horizontalPadding)),
    ) {
        content { showContactUs = true }
        if (updateState == ItemState.Loading) {
            CircularProgressIndicator(Modifier.fillMaxWidth())
        }
    }
    ShowErrorDialog(context, updateState, sharedViewModel, page)
    if (showContactUs) {
        ContactUsBottomSheet(
            onDismiss = { showContactUs = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            viewModel = contactUsViewModel,
            openSheetAnalytics = WelveMexSupportInteractionAnalyticsPage(
                AnalyticsWelveMexSupportPageType.CALL_US,
                cardHandler.getProductNameForAnalyticsPageName(),
                page.currentPath,
            ),
            launchAnalytics = WelveMexSupportInteractionAnalyticsPage(
                AnalyticsWelveMexSupportPageType.CALL_CHARGES,
                cardHandler.getProductNameForAnalyticsPageName(),
                page.currentPath,
            ),
        )
    }
}
