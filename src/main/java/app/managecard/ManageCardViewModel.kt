/*
 * Builds the manage-card option list from feature flags and a card freeze state, and turns option
 * clicks into navigation events. Labels come lazily from a ResourceProvider. Clicks are mapped to
 * CardEvent values, which are emitted from viewModelScope into a shared flow that the screen
 * collects. The remaining functions assemble analytics page objects from a CardModelHandler.
 * buildAnalyticsPage sets status to null when the shared view model returns no label. None of the
 * analytics functions touch the option list or the event flow.
 */
package app.managecard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welvemex.CardControlState
import app.welvemex.CardControlToggleModel
import app.common.ResourceProvider
import app.list.AppListCtaModel
import app.list.AppListItemId
import app.list.AppListItemModel
import com.meldenia.alvolio.CardIcons
import com.meldenia.alvolio.CardsSharedViewModel
import com.meldenia.coopcore.analytics_playbook.card_control.manage_card.AnalyticsManageCardSupportPageType
import com.meldenia.coopcore.analytics_playbook.card_control.manage_card.ManageCardAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.card_control.manage_card.ManageCardSupportInteractionAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.handlers.CardModelHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * resourceWrapper is the only source of every label and URL that the items and events carry.
 */
class ManageCardViewModel(val resourceWrapper: ResourceProvider) : ViewModel() {
    /**
     * True for Loading or Unavailable and false for every other state; unlike isFrozenWithFlag, no
     * flag is involved.
     */
    fun isFrozenState(cardFreezeState: CardControlState) =
        cardFreezeState == CardControlState.Loading || cardFreezeState == CardControlState.Unavailable

    /**
     * True only when the flag is on and the state is Unavailable, so Loading gives false even with
     * the flag set.
     */
    fun isFrozenWithFlag(showCardFreezeFlag: Boolean, cardFreezeState: CardControlState) =
        showCardFreezeFlag && cardFreezeState == CardControlState.Unavailable

    /**
     * Each label below is read on first access and then kept for the life of this view model, so a
     * resource change is not seen until a new instance is made.
     */
    val helpText: String by lazy { resourceWrapper.getString("i18n.common.help.text") }
    val helpWebViewTitle: String by lazy { resourceWrapper.getString("i18n.cards.choose_card.help_webview_title") }
    val additionalCardholder: String by lazy { resourceWrapper.getString("i18n.cards.choose_card.additional_cardholder") }
    val warning: String by lazy { resourceWrapper.getString("i18n.common.warning") }
    val pinReminderTitle: String by lazy { resourceWrapper.getString("i18n.common.manage_card.pin_reminder.title") }
    val pinReminderUrl: String by lazy { resourceWrapper.getString("i18n.card.pin_reminder.help.url") }
    val lostStolenTitle: String by lazy { resourceWrapper.getString("i18n.card.lost_stolen_replacement_title") }
    val featureUnavailable: String by lazy { resourceWrapper.getString("i18n.cards.manage_card.feature_unavailable") }
    val welveMexTitle: String by lazy { resourceWrapper.getString("i18n.card.card_controls") }
    val frozenDescription: String by lazy { resourceWrapper.getString("i18n.card.card_controls.card_controls_frozen_description") }

    /**
     * There is no replay and no extra buffer. emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is lost. The screen must therefore be
     * collecting before a click is handled.
     */
    private val eventChannel = MutableSharedFlow<CardEvent>()
    /**
     * A read-only view of the flow is handed out, so only this class can emit.
     */
    val eventFlow: SharedFlow<CardEvent> = eventChannel.asSharedFlow()

    /**
     * Items are appended in a fixed order: freeze toggle, card controls, lost or stolen, PIN
     * reminder. Each item appears only if its flag is true, and with all flags false the list is
     * empty. Example: freeze off, card controls on with state Loading, and the other two on gives
     * three items, with card controls disabled.
     */
    fun buildManageCardOptions(
        showCardFreezeFlag: Boolean,
        cardFreezeState: CardControlState,
        showWelveMexFlag: Boolean,
        isNewWelveMexBadge: Boolean,
        showLostStolenFlag: Boolean,
        showPinReminderFlag: Boolean
    ): List<AppListItemModel> {
        val options = mutableListOf<AppListItemModel>()

        if (showCardFreezeFlag) {
            options.add(buildCardFreezeItem(cardFreezeState))
        }

        if (showWelveMexFlag) {
            // Card controls are enabled in every state except Loading and Unavailable, which are
            // the same states isFrozenState reports.
            val isWelveMexEnabled = when (cardFreezeState) {
                CardControlState.Loading,
                CardControlState.Unavailable -> false
                else -> true
            }

            options.add(
                buildWelveMexItem(
                    isWelveMexEnabled = isWelveMexEnabled,
                    isCardFrozen = cardFreezeState.isRestricted(),
                    showNewBadge = isNewWelveMexBadge
                )
            )
        }

        if (showLostStolenFlag) {
            options.add(buildLostStolenItem())
        }

        if (showPinReminderFlag) {
            options.add(buildPinReminderItem())
        }

        return options
    }

    /**
     * onOptionItemClicked matches the CARD_CONTROLS id set here to emit OpenWelveMex.
     */
    private fun buildWelveMexItem(
        isWelveMexEnabled: Boolean,
        isCardFrozen: Boolean,
        showNewBadge: Boolean
    ) = AppListCtaModel(
        itemId = ManageCardOptionId.CARD_CONTROLS,
        icon = CardIcons.welveMex,
        title = welveMexTitle,
        subtitle = null,
        isEnabled = isWelveMexEnabled,
        disabledDescription = if (isCardFrozen) frozenDescription else null,
        isNewBadge = showNewBadge
    )

    /**
     * The id comes from CardToggleId, which none of the branches in onOptionItemClicked names.
     */
    private fun buildCardFreezeItem(cardFreezeState: CardControlState) =
        CardControlToggleModel(CardToggleId.CARD_FREEZE, cardFreezeState)

    /**
     * Enabled in every freeze state, like the PIN reminder item below.
     */
    private fun buildLostStolenItem() = AppListCtaModel(
        itemId = ManageCardOptionId.LOST_STOLEN_REPLACEMENT_CARD,
        icon = CardIcons.lostStolen,
        title = lostStolenTitle,
        subtitle = null,
        isEnabled = true
    )

    private fun buildPinReminderItem(): AppListCtaModel {
        return AppListCtaModel(
            itemId = ManageCardOptionId.PIN_REMINDER,
            icon = CardIcons.pinReminder,
            title = pinReminderTitle,
            subtitle = null,
            isEnabled = true
        )
    }

    /**
     * Ids other than the three matched here do nothing. The PIN reminder branch only fills url and
     * title, and the emit further down sends the event. The other two branches emit at once in
     * their own coroutine. Example: PIN_REMINDER yields OpenWebView(pinReminderTitle,
     * pinReminderUrl).
     */
    fun onOptionItemClicked(itemId: AppListItemId) {
        var url: String? = null
        var title: String? = null
        when (itemId) {
            ManageCardOptionId.PIN_REMINDER -> {
                url = pinReminderUrl
                title = pinReminderTitle
            }

            ManageCardOptionId.LOST_STOLEN_REPLACEMENT_CARD -> viewModelScope.launch {
                eventChannel.emit(CardEvent.LostStolenReplacementJourney(lostStolenTitle))
            }

            ManageCardOptionId.CARD_CONTROLS -> viewModelScope.launch {
                eventChannel.emit(CardEvent.OpenWelveMex)
            }
        }

        // Only the PIN reminder branch sets both values, so this check limits OpenWebView to that
        // option.
        if (url != null && title != null) {
            // The emit runs in viewModelScope, so it is cancelled if the view model is cleared
            // while still waiting for a collector.
            viewModelScope.launch {
                eventChannel.emit(CardEvent.OpenWebView(title, url))
            }
        }
    }

    // Analytics Pages

    fun buildAnalyticsPage(cardHandler: CardModelHandler, sharedViewModel: CardsSharedViewModel) =
        ManageCardAnalyticsPage(
            pageNameProductName = cardHandler.getProductNameForAnalyticsPageName(),
            productCategory = cardHandler.getProductCategoryForAnalyticsEVar71(),
            productName = cardHandler.getProductNameForAnalyticsEVar72(),
            status = sharedViewModel.selectStatusLabel(cardHandler.getCardStatusLabel())?.text
        )

    /**
     * The three support-page builders differ only in page type. screenName is passed through
     * unchanged as previousPages and may be null.
     */
    fun callUsAnalyticsPage(screenName: AnalyticsPageName?, cardHandler: CardModelHandler) =
        ManageCardSupportInteractionAnalyticsPage(
            page = AnalyticsManageCardSupportPageType.CALL_US,
            pageNameProductName = cardHandler.getProductNameForAnalyticsPageName(),
            previousPages = screenName
        )

    /**
     * Same fields as callUsAnalyticsPage, tagged CALL_CHARGES instead.
     */
    fun cydaVoAnalyticsPage(screenName: AnalyticsPageName?, cardHandler: CardModelHandler) =
        ManageCardSupportInteractionAnalyticsPage(
            page = AnalyticsManageCardSupportPageType.CALL_CHARGES,
            pageNameProductName = cardHandler.getProductNameForAnalyticsPageName(),
            previousPages = screenName
        )

    /**
     * Tagged HELP; otherwise identical to the two builders above.
     */
    fun helpAnalyticsPage(screenName: AnalyticsPageName?, cardHandler: CardModelHandler) =
        ManageCardSupportInteractionAnalyticsPage(
            page = AnalyticsManageCardSupportPageType.HELP,
            pageNameProductName = cardHandler.getProductNameForAnalyticsPageName(),
            previousPages = screenName
        )
}
