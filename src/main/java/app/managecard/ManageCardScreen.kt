package app.managecard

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
import app.resources2.DimensRes
import app.topbar.AppTopBarState
import app.topbar.AppTopBarTextButton
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import app.welvemex.CardControlState
import app.welvemex.WelveMexViewModel
import com.meldenia.alvolio.CardsActivity
import com.meldenia.alvolio.CardsRoute
import com.meldenia.alvolio.CardsSharedViewModel
import com.meldenia.alvolio.ShowErrorDialog
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.cooprest.models.handlers.CardModelHandler

/**
 * The manage card screen of the selected card: its name, number and status, then the freeze
 * toggle and the card controls, lost or stolen and PIN reminder options that are switched on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageCardScreen(
    viewModel: ManageCardViewModel,
    welveMexViewModel: WelveMexViewModel,
    contactUsViewModel: ContactUsViewModel,
    sharedViewModel: CardsSharedViewModel,
    onNavigate: (CardsRoute) -> Unit,
) {
    val card = sharedViewModel.selectedCardFlow.collectAsStateWithLifecycle().value ?: return
    val updateState by sharedViewModel.cardControlUpdateStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val cardHandler = CardModelHandler(card, LoginUserData.accountResponse)
    val page = remember(card) { viewModel.buildAnalyticsPage(cardHandler, sharedViewModel) }
    LaunchedEffect(Unit) { page.send() }

    val activity = LocalActivity.current as? CardsActivity
    val backDispatcher = androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    activity?.setUiState(
        AppTopBarState(
            title = viewModel.helpWebViewTitle,
            onNavigate = { backDispatcher?.onBackPressed() },
            actions = {
                AppTopBarTextButton(viewModel.helpText) {
                    viewModel.helpAnalyticsPage(page.currentPath, cardHandler).send()
                    onNavigate(CardsRoute.Help)
                }
            },
        ),
    )

    // A finished freeze update becomes the card's new state; the toggle then reads it from the card.
    LaunchedEffect(updateState) {
        (updateState as? ItemState.Success)?.let {
            sharedViewModel.updateCard(card.copy(restrictAllFlag = it.flag))
            sharedViewModel.setCardControlState(it.itemId, ItemState.Initialise)
        }
    }
    val freezeState = if (updateState == ItemState.Loading) {
        CardControlState.Loading
    } else {
        sharedViewModel.mapCardControlFlagState(card.restrictAllFlag)
    }
    val showCardFreeze = FeatureToggleEnum.CARD_FREEZE.isEnabled(context)
    val options = viewModel.buildManageCardOptions(
        showCardFreezeFlag = showCardFreeze,
        cardFreezeState = freezeState,
        showWelveMexFlag = FeatureToggleEnum.CARD_TRANSACTION_CONTROLS.isEnabled(context),
        isNewWelveMexBadge = FeatureToggleEnum.CARD_CONTROLS_CTA_NEW_LABEL.isEnabled(context),
        showLostStolenFlag = FeatureToggleEnum.CARD_LOST_STOLEN_REPLACEMENT.isEnabled(context),
        showPinReminderFlag = FeatureToggleEnum.CARD_PIN_REMINDER.isEnabled(context),
    )
    var showContactUs by remember { mutableStateOf(false) }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(DimensRes.horizontalPadding)),
    ) {
        AppLabel(text = cardHandler.getAccountName(), type = AppLabelType.HeadingSmall, textAlign = TextAlign.Start)
        AppLabel(text = cardHandler.getCardLast4DigitsShort(), type = AppLabelType.BodyDefault, textAlign = TextAlign.Start)
        if (cardHandler.isAdditionalCreditCard()) {
            AppLabel(text = viewModel.additionalCardholder, type = AppLabelType.BodyDefault, textAlign = TextAlign.Start)
        }
        sharedViewModel.selectStatusLabel(cardHandler.getCardStatusLabel())?.let {
            AppLabel(text = it.text, type = AppLabelType.BodyDefault, textAlign = TextAlign.Start, contentDescription = it.accessibilityText)
        }
        if (viewModel.isFrozenWithFlag(showCardFreeze, freezeState)) {
            AppLabel(text = viewModel.featureUnavailable, type = AppLabelType.BodyDefault, textAlign = TextAlign.Start)
        }
        Spacer(Modifier.height(dimensionResource(DimensRes.sectionSpacing)))
        ManageCardOptionsList(
            viewModel = viewModel,
            toggleViewModel = welveMexViewModel,
            sharedViewModel = sharedViewModel,
            cardHandler = cardHandler,
            options = options,
            onClickContactUs = { showContactUs = true },
            onNavigate = onNavigate,
            label = cardHandler.getProductNameForAnalyticsPageName(),
            pageAnalytics = page,
        )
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
            openSheetAnalytics = viewModel.callUsAnalyticsPage(page.currentPath, cardHandler),
            launchAnalytics = viewModel.cydaVoAnalyticsPage(page.currentPath, cardHandler),
        )
    }
}
