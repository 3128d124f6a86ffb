/*
 * Keeps the shared state for the card picker and card control screens. It fetches card-control
 * inquiry data, filters and orders the active cards into a cached list published through
 * inquiryStateFlow, and tracks the selected card. It sends control updates whose results go to one
 * of two ItemState flows. Callers load cards with getCardsControlInquiry, pick one with selectCard
 * and then call onToggleChanged, while updateCard writes a changed card back into the cache and
 * republishes it. Labels are read lazily from the ResourceProvider on first use, and flag values
 * are mapped to CardControlState for display.
 */
package com.meldenia.alvolio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cards.picker.ChooseCardState
import app.welvemex.CardControlState
import cardstatus.CardStatusLabelModel
import app.common.ResourceProvider
import app.common.SessionState
import app.list.AppListItemId
import app.managecard.CardFreezeOption
import app.managecard.ItemState
import app.resources2.ViewIds
import app.restriction.PaymentRestrictionType

import cardcontrol.CardControlInquiryRepository
import app.cardcontrol.repository.CardControlUpdateRepository

import com.meldenia.coopcore.analytics_playbook.card_control.card_controls.CardControlToggleErrorAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.card_control.choose_card.CardPickerAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.handlers.CardStatusLabel
import com.meldenia.cooprest.models.request.CardControlInquiryReqModel
import com.meldenia.cooprest.models.request.CardControlUpdateReqModel
import com.meldenia.cooprest.models.request.CardUpdate
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.response.CardControlFlag
import com.meldenia.cooprest.models.response.CardControlInquiryResModel
import com.meldenia.cooprest.models.response.CardModel
import com.meldenia.cooprest.models.response.CardStatus
import com.meldenia.cooprest.models.response.CardType
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.GamblingEffectFlag

import java.time.OffsetDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both repositories are nullable; when the one a call needs is null, that call sets its loading
 * state and then returns without changing state again.
 */
class CardsSharedViewModel(
    val resourceWrapper: ResourceProvider,
    private val cardControlRepository: CardControlInquiryRepository?,
    private val cardControlUpdateRepository: CardControlUpdateRepository?
) : ViewModel() {

    /**
     * Each label is looked up once, on first access, and then reused.
     */
    val blockedLabel: String by lazy { resourceWrapper.getString("i18n.card.blocked") }
    val frozenLabel: String by lazy { resourceWrapper.getString("i18n.card.frozen") }

    val activeLabel: String by lazy { resourceWrapper.getString("i18n.card.active") }

    val unavailableLabel: String by lazy { resourceWrapper.getString("i18n.card.unavailable") }
    val blockedAccessibilityLabel: String by lazy {
        resourceWrapper.getString("i18n.accessibility.card.status.blocked")
    }
    val frozenAccessibilityLabel: String by lazy {
        resourceWrapper.getString("i18n.accessibility.card.status.frozen")
    }
    val activeAccessibilityLabel: String by lazy {
        resourceWrapper.getString("i18n.accessibility.card.status.active")
    }
    val unavailableAccessibilityLabel: String by lazy {
        resourceWrapper.getString("i18n.accessibility.card.status.unavailable")
    }

    val serviceUnavailableTitle: String by lazy {
        resourceWrapper.getString("i18n.common.service_unavailable_alert.title")
    }

    val cardsAlertSubHeading: String by lazy {
        resourceWrapper.getString("i18n.common.cards.alert_box_sub_heading")
    }

    /**
     * Moves from Initialise to Loading, then to Success, SuccessNoCards or Failure, and stays at
     * Loading if the response status is neither success nor error.
     */
    private val inquiryState = MutableStateFlow<ChooseCardState>(ChooseCardState.Initialise)
    val inquiryStateFlow = inquiryState.asStateFlow()

    /**
     * Receives results for freeze toggles only, so a freeze request and a payment restriction
     * request report through separate flows.
     */
    private val cardControlUpdateState = MutableStateFlow<ItemState>(ItemState.Initialise)
    val cardControlUpdateStateFlow = cardControlUpdateState.asStateFlow()
    /**
     * Receives results for PaymentRestrictionType toggles.
     */
    private val cardControlUpdateStateOther = MutableStateFlow<ItemState>(ItemState.Initialise)
    val cardControlUpdateStateOtherFlow = cardControlUpdateStateOther.asStateFlow()

    /**
     * Holds the grouped active cards; it is replaced on each successful inquiry and patched in
     * place by updateCard.
     */
    private var cards = listOf<CardModel>()

    /**
     * Stays null until selectCard or updateCard is called.
     */
    private val selectedCard = MutableStateFlow<CardModel?>(null)
    val selectedCardFlow = selectedCard.asStateFlow()

    fun selectCard(card: CardModel) {
        selectedCard.value = card
    }

    fun onToggleChanged(
        brand: String,
        restricted: Boolean,
        cardId: String?,
        itemId: AppListItemId
    ) {
        // Runs in viewModelScope, so a pending update is cancelled when the view model is cleared.
        viewModelScope.launch {
            getCardControlUpdate(brand, restricted, cardId, itemId)
        }
    }

    /**
     * Always returns success, with an empty list for a null model. Debit cards come first in
     * arrival order, then credit groups in the order their accounts were first seen. Credit or
     * additional cards without fvAccountNo are dropped, and so are groups with no active credit
     * card. Example: [ADDITIONAL A acct 1, DEBIT D, CREDIT C acct 1, ADDITIONAL B acct 2] gives
     * [D, C, A].
     */
    fun groupActiveCards(model: CardControlInquiryResModel?): Result<List<CardModel>> {
        val groupedCards = mutableListOf<CardModel>()
        val groupedByAccount = mutableMapOf<String, MutableList<CardModel>>()

        model?.cards?.filterNotNull()?.filter { it.cardStatus == CardStatus.ACTIVE }
            ?.forEach { card ->
                when (card.cardType) {
                    CardType.DEBIT_CARD -> groupedCards.add(card)
                    CardType.CREDIT_CARD, CardType.ADDITIONAL_CARD -> {
                        card.fvAccountNo?.let { fvAccountNo ->
                            groupedByAccount[fvAccountNo]?.run {
                                // Moving the credit card to index 0 lets the later first() check
                                // tell whether the account has a primary card. With two credit
                                // cards on one account, the later one ends up first.
                                if (card.cardType == CardType.CREDIT_CARD) add(0, card) // put primary first
                                else add(card)
                            } ?: run {
                                groupedByAccount[fvAccountNo] = mutableListOf(card)
                            }
                        }
                    }

                    else -> Unit
                }
            }

        // first() cannot fail because every group is created holding one card, and mutableMapOf
        // keeps insertion order.
        groupedByAccount.values.forEach {
            if (it.first().cardType == CardType.CREDIT_CARD) groupedCards.addAll(it)
        }

        return Result.success(groupedCards)
    }

    /**
     * Routes by item type; any other AppListItemId is ignored.
     */
    fun setCardControlState(itemId: AppListItemId, event: ItemState) {
        if (itemId is CardFreezeOption) {
            cardControlUpdateState.value = event
        } else if (itemId is PaymentRestrictionType) {
            cardControlUpdateStateOther.value = event
        }
    }

    fun setInquiryState(event: ChooseCardState) {
        inquiryState.value = event
    }

    /**
     * Matches by cardID. If no card matches, the list is left as it was, but the selected card is
     * still set and Success is published again, even for an empty list.
     */
    fun updateCard(card: CardModel) {
        selectedCard.value = card
        cards = cards.toMutableList().apply {
            val indexToUpdate = this.indexOfFirst { it.cardID == card.cardID }
            if (indexToUpdate != -1) this[indexToUpdate] = card
        }
        inquiryState.value = ChooseCardState.Success(cards)
    }

    /*** ANALYTICS ***/

    fun createCardPickerAnalyticsPage(
        name: AnalyticsPageName?,
        seed: Int?,
        sesh: String?
    ): CardPickerAnalyticsPage = CardPickerAnalyticsPage(
        previousPages = name,
        pageErrorMessage = formatBrandLabel(seed, sesh)
    )

    /**
     * A null seed becomes 0 and a null sesh prints as "null", so seed 5 with sesh null gives "5 &
     * null".
     */
    private fun formatBrandLabel(seed: Int?, sesh: String?): String = "${seed ?: 0} & $sesh"

    /*** END OF ANALYTICS ***/

    /*** API CALLS ***/

    suspend fun getCardsControlInquiry(brand: String) {
        // Loading is published before the request, so the screen shows progress even if the
        // repository is null.
        inquiryState.value = ChooseCardState.Loading
        // The access token is read from SessionState at call time, not stored.
        cardControlRepository?.getCardControlInquiry(
            CardControlInquiryReqModel(
                ClientContext(brand = brand),
                SessionState.instance.accessToken
            )
        )?.run {
            when (status) {
                // Grouping runs in a new coroutine on Dispatchers.Default. As a result, this
                // function returns before cards and the Success state are set.
                CoopResourceStatus.SUCCESS -> viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        cards = groupActiveCards(data).getOrNull() ?: emptyList()
                        // An empty result after filtering is reported as SuccessNoCards rather
                        // than Success.
                        if (cards.isEmpty()) {
                            inquiryState.value = ChooseCardState.SuccessNoCards(cards)
                        } else inquiryState.value = ChooseCardState.Success(cards)
                    }
                }

                // The error from the response is passed to Failure unchanged.
                CoopResourceStatus.ERROR -> inquiryState.value = ChooseCardState.Failure(error)
                else -> Unit
            }
        }
    }

    private suspend fun getCardControlUpdate(
        brand: String,
        restricted: Boolean,
        cardId: String?,
        itemId: AppListItemId
    ) {
        // Loading is set first; with a null cardId or repository, no request is made and the state
        // stays Loading.
        setCardControlState(itemId, ItemState.Loading)

        // The same flag value is sent in whichever field matches itemId.
        val flag = if (restricted) {
            CardControlFlag.ALL_AUTHORISATION_RESTRICTED
        } else CardControlFlag.NO_RESTRICTIONS

        cardId?.run {
            // Exactly one field gets the flag when itemId matches one of the seven checked values,
            // and the rest are null. For example, ONLINE_PAYMENTS with restricted false sets only
            // ecommRestrictFlag to NO_RESTRICTIONS.
            cardControlUpdateRepository?.getCardControlUpdate(
                CardControlUpdateReqModel(
                    cardUpdate = CardUpdate(
                        restrictAllFlag = if (itemId == CardFreezeOption.CARD_FREEZE) flag else null,
                        ecommRestrictFlag = if (itemId == PaymentRestrictionType.ONLINE_PAYMENTS) flag else null,
                        posRestrictFlag = if (itemId == PaymentRestrictionType.IN_PERSON_PAYMENTS) flag else null,
                        ctlsRestrictFlag = if (itemId == PaymentRestrictionType.CONTACTLESS_PAYMENTS) flag else null,
                        ovrsRestrictFlag = if (itemId == PaymentRestrictionType.ABROAD_PAYMENTS) flag else null,
                        atmRestrictFlag = if (itemId == PaymentRestrictionType.ATM_WITHDRAWALS) flag else null,
                        gamblingRestrictFlag = if (itemId == PaymentRestrictionType.GAMBLING) flag else null
                    ),
                    clientContext = ClientContext(
                        brand = brand
                    ),
                    cardID = cardId
                )
            )
        }?.run {
            when (status) {
                // Success reports the flag that was requested, not one read back from the
                // response.
                CoopResourceStatus.SUCCESS -> setCardControlState(itemId, ItemState.Success(itemId, flag))
                CoopResourceStatus.ERROR -> setCardControlState(itemId, ItemState.Failure(itemId, error))
                else -> Unit
            }
        }
    }

    /*** END OF API CALLS ***/

    val statusErrorUnavailableLabel: String by lazy { resourceWrapper.getString("i18n.card.status.error.unavailable") }

    /**
     * NONE maps to null so no label is shown; UNAVAILABLE and BLOCKED share the inactive icon and
     * differ only in text.
     */
    fun selectStatusLabel(status: CardStatusLabel): CardStatusLabelModel? = when (status) {

        CardStatusLabel.ACTIVE -> CardStatusLabelModel(
            ViewIds.activeStatusIcon,
            activeLabel,
            activeAccessibilityLabel
        )

        CardStatusLabel.UNAVAILABLE -> CardStatusLabelModel(
            ViewIds.inactiveStatusIcon,
            unavailableLabel,
            unavailableAccessibilityLabel
        )

        CardStatusLabel.BLOCKED -> CardStatusLabelModel(
            ViewIds.inactiveStatusIcon,
            blockedLabel,
            blockedAccessibilityLabel
        )

        CardStatusLabel.FROZEN -> CardStatusLabelModel(
            ViewIds.frozenStatusIcon,
            frozenLabel,
            frozenAccessibilityLabel
        )

        CardStatusLabel.NONE -> null
    }

    /*** EXTRACTABLE? ***/

    fun mapCardControlFlagState(
        flag: CardControlFlag?
    ): CardControlState =
        when (flag) {
            CardControlFlag.NO_RESTRICTIONS ->
                CardControlState.NoRestrictions

            CardControlFlag.ALL_AUTHORISATION_RESTRICTED ->
                CardControlState.AllRestricted

            // Domestic and international restrictions both collapse into PartiallyRestricted; a
            // null flag or any other value gives Unavailable.
            CardControlFlag.DOMESTIC_AUTHORISATION_RESTRICTED, CardControlFlag.INTERNATIONAL_AUTHORISATION_RESTRICTED ->
                CardControlState.PartiallyRestricted

            else -> CardControlState.Unavailable
        }

    /**
     * Matches mapCardControlFlagState except for NO_RESTRICTIONS, where the gambling values decide
     * the state.
     */
    fun mapGamblingEffectState(
        flag: CardControlFlag?,
        gamblingFlag: GamblingEffectFlag?,
        gamblingCloRemaining: String?,
        gamblingEffectedTime: OffsetDateTime?,
        gamblingCloRemainingDefaultValue: String
    ): CardControlState =
        when (flag) {
            CardControlFlag.NO_RESTRICTIONS -> when {
                gamblingFlag == GamblingEffectFlag.GAMBLING_NOT_EFFECTED ->
                    CardControlState.NoRestrictions

                // Cooling off needs a non-null remaining value that differs from the default, plus
                // an effected time. GAMBLING_EFFECTED with a remaining value equal to the default
                // therefore falls through to GamblingEffected.
                gamblingFlag == GamblingEffectFlag.GAMBLING_EFFECTED && gamblingCloRemaining != null &&
                        gamblingCloRemaining != gamblingCloRemainingDefaultValue && gamblingEffectedTime != null ->
                    CardControlState.GamblingCoolingOff

                gamblingFlag == GamblingEffectFlag.GAMBLING_EFFECTED ->
                    CardControlState.GamblingEffected

                else ->
                    CardControlState.Unavailable
            }

            CardControlFlag.ALL_AUTHORISATION_RESTRICTED ->
                CardControlState.AllRestricted

            CardControlFlag.DOMESTIC_AUTHORISATION_RESTRICTED, CardControlFlag.INTERNATIONAL_AUTHORISATION_RESTRICTED ->
                CardControlState.PartiallyRestricted


            else -> CardControlState.Unavailable
        }

    /**
     * Returns null when aei is null; otherwise wraps it with the same seed and sesh label format
     * as the card picker page.
     */
    fun createToggleErrorAnalyticsPage(
        seed: Int?,
        sesh: String?,
        aei: AnalyticsEventInterface?
    ): AnalyticsEventInterface? = aei?.let {
        CardControlToggleErrorAnalyticsModalPage(
            page = it,
            pageErrorMessage = formatBrandLabel(seed, sesh)
        )
    }
    /*** END of EXTRACTABLE? ***/
}
