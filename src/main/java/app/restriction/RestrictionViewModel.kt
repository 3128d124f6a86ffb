package app.restriction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ResourceProvider
import app.list.AppListCtaModel
import app.list.AppListItemId
import app.list.AppListItemModel
import app.welvemex.CardControlToggleModel
import com.meldenia.alvolio.CardsSharedViewModel
import com.meldenia.cooprest.models.response.CardModel
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import app.cards.picker.ChooseCardState
import kotlinx.coroutines.launch

/**
 * View model of the card controls screen and of its gambling detail screen: builds their option
 * rows from the selected card and sends the journeys their links start.
 */
class RestrictionViewModel(val resourceWrapper: ResourceProvider) : ViewModel() {

    val title: String by lazy { resourceWrapper.getString("i18n.card.card_controls") }
    val description: String by lazy { resourceWrapper.getString("i18n.card.card_controls.description") }
    val helpText: String by lazy { resourceWrapper.getString("i18n.common.help.text") }
    val gamblingTitle: String by lazy { resourceWrapper.getString("i18n.card.card_controls.gambling") }
    val gamblingSupport: String by lazy { resourceWrapper.getString("i18n.card.card_controls.gambling_support") }
    val gamblingInfoHeading: String by lazy { resourceWrapper.getString("i18n.card.card_controls.gambling_restriction_info_heading") }
    val gamblingInfoDescription: String by lazy { resourceWrapper.getString("i18n.card.card_controls.gambling_restriction_info_description") }
    val saferGamblingUrl: String by lazy { resourceWrapper.getString("i18n.card.card_controls.safer_gambling_webView_url") }

    fun welveMexHelpTitle(): String = resourceWrapper.getString("i18n.cards.choose_card.help_webview_title")

    fun gamblingHelpTitle(): String = gamblingTitle

    /** No replay: a journey sent while nothing collects is dropped. */
    private val journeys = MutableSharedFlow<CardControlJourney>()
    val navigationEvents: SharedFlow<CardControlJourney> = journeys.asSharedFlow()

    /** The gambling row opens the gambling screen; any other id does nothing. */
    fun onOptionSelected(itemId: AppListItemId) {
        if (itemId == GamblingRestrictionType.GAMBLING) {
            viewModelScope.launch { journeys.emit(CardControlJourney.GamblingJourney(gamblingTitle)) }
        }
    }

    /**
     * The five payment controls as toggles, in PaymentRestrictionType order, then the gambling row
     * when gambling blocks are offered.
     */
    fun buildCardControlOptions(
        card: CardModel,
        sharedViewModel: CardsSharedViewModel,
        showGambling: Boolean,
    ): List<AppListItemModel> {
        val options = mutableListOf<AppListItemModel>(
            CardControlToggleModel(PaymentRestrictionType.ONLINE_PAYMENTS, sharedViewModel.mapCardControlFlagState(card.ecommRestrictFlag)),
            CardControlToggleModel(PaymentRestrictionType.IN_PERSON_PAYMENTS, sharedViewModel.mapCardControlFlagState(card.posRestrictFlag)),
            CardControlToggleModel(PaymentRestrictionType.CONTACTLESS_PAYMENTS, sharedViewModel.mapCardControlFlagState(card.ctlsRestrictFlag)),
            CardControlToggleModel(PaymentRestrictionType.ABROAD_PAYMENTS, sharedViewModel.mapCardControlFlagState(card.ovrsRestrictFlag)),
            CardControlToggleModel(PaymentRestrictionType.ATM_WITHDRAWALS, sharedViewModel.mapCardControlFlagState(card.atmRestrictFlag)),
        )
        if (showGambling) {
            options.add(AppListCtaModel(itemId = GamblingRestrictionType.GAMBLING, icon = app.resources2.ViewIds.ic_gambling, title = gamblingTitle))
        }
        return options
    }

    /**
     * The gambling toggle. During a cooling-off period its description carries the time, day and
     * month the block ends.
     */
    fun buildGamblingOption(card: CardModel, sharedViewModel: CardsSharedViewModel): CardControlToggleModel {
        val effectedTime = card.gamblingEffectedTime?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
        val state = sharedViewModel.mapGamblingEffectState(
            card.gamblingRestrictFlag,
            card.gamblingEffectFlag,
            card.gamblingCloRemaining,
            effectedTime,
            NO_COOLING_OFF_REMAINING,
        )
        val description = effectedTime?.let {
            Triple(
                it.format(DateTimeFormatter.ofPattern("h:mma", Locale.UK)).lowercase(Locale.UK),
                it.dayOfMonth.toString(),
                it.format(DateTimeFormatter.ofPattern("MMMM", Locale.UK)),
            )
        }
        return CardControlToggleModel(PaymentRestrictionType.GAMBLING, state, description)
    }

    /**
     * The card with the flag that an update set for one control, so the screens show the new
     * state; an id that is not a payment control leaves the card as it was.
     */
    fun applyUpdate(card: CardModel, itemId: AppListItemId, flag: com.meldenia.cooprest.models.response.CardControlFlag): CardModel =
        when (itemId) {
            PaymentRestrictionType.ONLINE_PAYMENTS -> card.copy(ecommRestrictFlag = flag)
            PaymentRestrictionType.IN_PERSON_PAYMENTS -> card.copy(posRestrictFlag = flag)
            PaymentRestrictionType.CONTACTLESS_PAYMENTS -> card.copy(ctlsRestrictFlag = flag)
            PaymentRestrictionType.ABROAD_PAYMENTS -> card.copy(ovrsRestrictFlag = flag)
            PaymentRestrictionType.ATM_WITHDRAWALS -> card.copy(atmRestrictFlag = flag)
            PaymentRestrictionType.GAMBLING -> card.copy(gamblingRestrictFlag = flag)
            else -> card
        }

    /**
     * Reads the cards again and selects [cardId] as the bank now holds it: a lifted gambling block
     * stays in force through the cooling-off period that the bank starts, which the screen then shows.
     */
    fun reloadCard(sharedViewModel: CardsSharedViewModel, brand: String, cardId: String?) {
        viewModelScope.launch {
            sharedViewModel.getCardsControlInquiry(brand)
            val state = sharedViewModel.inquiryStateFlow.first { it !is ChooseCardState.Loading }
            (state as? ChooseCardState.Success)?.cards?.firstOrNull { it.cardID == cardId }?.let(sharedViewModel::selectCard)
        }
    }

    companion object {
        /** The cooling-off hours the bank reports once a lifted gambling block is in effect. */
        const val NO_COOLING_OFF_REMAINING = "0"
    }
}
