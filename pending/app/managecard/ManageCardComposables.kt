/*
 * Renders ManageCardScreen with fixed inputs in many card-data variants, and holds a shared
 * spinner lambda for the screen's AnimatedVisibility loading state. Each card-data composable gets
 * three view models from managecard factory calls. It wraps one CardServiceLocator card data set
 * with the shared resource wrapper in a CardModelHandler, picks a CardControlState analytics
 * action, and hands everything to ManageCardScreen with fixed flags and empty callbacks. The
 * variants differ only in the card data source, the analytics action and, for one variant, the
 * anniversary flag. The portrait and landscape composables take no inputs of their own and
 * delegate to shared helpers.
 */
package app.managecard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.welvemex.CardControlState
import com.meldenia.alvolio.CardsSharedViewModel
import com.meldenia.coopcore.analytics_playbook.card_control.manage_card.ManageCardAnalyticsPage
import com.meldenia.cooprest.models.handlers.CardModelHandler
import app.ui.composables2.AppLoadingSpinner
import app.cards.picker.CardServiceLocator

/**
 * Holds no state beyond the spinner lambda, which is public by default; every composable in the
 * object is private, so the lambda is the only member other code can reach.
 */
object ManageCardComposables {

    // Content for the AnimatedVisibility block of the manage card screen.
    val loadingSpinnerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AppLoadingSpinner()
    }

    /**
     * Card data M with analytics action D; isAnniversary is false here, as in every variant except
     * C, which shares action D with this one.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataM() {
        // Each view model comes from a managecard factory call that runs again whenever this body
        // recomposes; the three are passed straight through to ManageCardScreen and never read
        // here.
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        // The explicit type fixes the value to CardsSharedViewModel, the type passed on as the
        // cardsSharedViewModel argument below.
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        // CardModelHandler pairs the chosen card data with the single resource wrapper from
        // CardServiceLocator; across variants only the cardData argument changes.
        val cardModelHandler =
            CardModelHandler(
                cardData = CardServiceLocator.cardDataM(),
                resourceWrapper = CardServiceLocator.resourceWrapper()
            )
        // The action is picked per variant from C, D, E and F, and several variants share one; for
        // example, action C goes with card data P, K and F.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionD
        // Every flag other than isAnniversary is true in all variants. All three callbacks are
        // empty lambdas, so dismissing, tapping a card item or raising the global loader has no
        // effect. The analytics page is built with all four arguments null.
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * Card data O with action E, the same action used with card data E further down.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataO() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler =
            CardModelHandler(
                cardData = CardServiceLocator.cardDataO(),
                resourceWrapper = CardServiceLocator.resourceWrapper()
            )
        // Same action as the E variant; changing one of them does not affect the other, since each
        // variant picks its action independently.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionE
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * Card data P with action C, the action also used by the K and F variants.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataP() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler =
            CardModelHandler(
                cardData = CardServiceLocator.cardDataP(),
                resourceWrapper = CardServiceLocator.resourceWrapper()
            )
        // Action C here, though P sits between the O and Q variants, which use E and F.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionC
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * Card data Q with action F, the action shared with the L and G variants.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataQ() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler =
            CardModelHandler(
                cardData = CardServiceLocator.cardDataQ(),
                resourceWrapper = CardServiceLocator.resourceWrapper()
            )
        // Action F; the rest of the ManageCardScreen call matches the variants above argument for
        // argument.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionF
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * The portrait and landscape manage card composables have identical bodies and defer entirely
     * to previewManageCardScreen, so neither builds view models, card handlers or flags here.
     */
    @Composable
    private fun ManageCardScreenPreview() {
        // No arguments are passed, so all screen inputs for this rendering are decided inside the
        // helper.
        previewManageCardScreen()
    }

    /**
     * Makes exactly the same call as ManageCardScreenPreview; since nothing is passed, this body
     * cannot make the landscape rendering differ from the portrait one.
     */
    @Composable
    private fun ManageCardScreenPreviewLandscape() {
        previewManageCardScreen()
    }

    /**
     * Takes no card data, flags or view models of its own; whatever the WelveMex screen shows
     * comes from inside previewWelveMexScreen.
     */
    @Composable
    private fun WelveMexScreenPreview() {
        // Portrait and landscape share previewWelveMexScreen with identical bodies, so a
        // change to that helper changes both previews at once.
        previewWelveMexScreen()
    }

    /**
     * Counterpart of WelveMexScreenPreview with the same parameterless helper call.
     */
    @Composable
    private fun WelveMexScreenPreviewLandscape() {
        previewWelveMexScreen()
    }

    /**
     * Card data K with action C; the CardModelHandler constructor call starts on the same line as
     * the assignment, but the arguments match the earlier variants.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataK() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler = CardModelHandler(
            cardData = CardServiceLocator.cardDataK(),
            resourceWrapper = CardServiceLocator.resourceWrapper()
        )
        // Action C, the same as the P and F variants, so these three differ only in their card
        // data.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionC
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * Card data L with action F; apart from the data source it matches the Q and G variants.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataL() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler = CardModelHandler(
            cardData = CardServiceLocator.cardDataL(),
            resourceWrapper = CardServiceLocator.resourceWrapper()
        )
        // Action F, the most shared action here, used by the Q, L and G variants.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionF
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * The only variant with isAnniversary true; it uses card data C with action D, the same action
     * as the M variant.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataC() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler = CardModelHandler(
            cardData = CardServiceLocator.cardDataC(),
            resourceWrapper = CardServiceLocator.resourceWrapper()
        )
        // Action D, shared with the M variant; apart from the card data, the anniversary flag set
        // to true further down is the only argument that differs from M.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionD
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = true,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * Card data E with action E; its arguments match the O variant except for the card data
     * source.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataE() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler = CardModelHandler(
            cardData = CardServiceLocator.cardDataE(),
            resourceWrapper = CardServiceLocator.resourceWrapper()
        )
        // Action E here and in the O variant, the only two that use it.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionE
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * Card data F with action C, matching the P and K variants apart from the data source.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataF() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler = CardModelHandler(
            cardData = CardServiceLocator.cardDataF(),
            resourceWrapper = CardServiceLocator.resourceWrapper()
        )
        // Action C again; the remaining arguments match every variant except C.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionC
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

    /**
     * Card data G with action F. Like every variant, each run passes ManageCardScreen a newly
     * built ManageCardAnalyticsPage whose four arguments are all null.
     */
    @Composable
    private fun ManageCardScreenPreviewCardDataG() {
        val manageCardViewModel = managecard.manageCardViewModel()
        val welveMexViewModel = managecard.welveMexViewModel()
        val cardsSharedViewModel: CardsSharedViewModel = managecard.cardsSharedViewModel()
        val cardModelHandler = CardModelHandler(
            cardData = CardServiceLocator.cardDataG(),
            resourceWrapper = CardServiceLocator.resourceWrapper()
        )
        // Action F, the third variant to use it after Q and L; the ManageCardScreen call below
        // keeps the shared flag values with isAnniversary false.
        val manageCardAction = CardControlState.ManageCardAnalyticsActionF
        ManageCardScreen(
            manageCardViewModel = manageCardViewModel,
            isUACard = true,
            isSmartChip = true,
            isAnniversary = false,
            isSca = true,
            isPciCertified = true,
            welveMexViewModel = welveMexViewModel,
            cardsSharedViewModel = cardsSharedViewModel,
            cardModelHandler = cardModelHandler,
            manageCardAnalyticsAction = manageCardAction,
            onDismiss = {},
            onCardItemClick = {},
            onGlobalLoader = {},
            manageCardAnalyticsPage = ManageCardAnalyticsPage(null, null, null, null)
        )
    }

}
