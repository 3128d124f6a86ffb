package com.meldenia.alvolio

import app.list.AppListCtaModel
import app.managecard.CardControlOption
import app.managecard.CardFreezeOption
import app.managecard.ManageCardViewModel
import app.restriction.PaymentRestrictionType
import app.welvemex.CardControlState
import app.welvemex.CardControlToggleModel
import com.meldenia.cooprest.models.response.CardControlFlag
import com.meldenia.cooprest.models.response.CardControlInquiryResModel
import com.meldenia.cooprest.models.response.CardModel
import com.meldenia.cooprest.models.response.CardStatus
import com.meldenia.cooprest.models.response.CardType
import com.meldenia.cooprest.models.response.GamblingEffectFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime

/** The card rules the cards screens rest on that their tests don't reach: grouping, the controls before the freeze state is known, a cooling-off that has ended. */
@RunWith(RobolectricTestRunner::class)
class CardsRulesTest {

    private val shared = CardsSharedViewModel(PreviewResourceWrapper(), null, null)

    private fun card(id: String, type: CardType, account: String? = null, status: CardStatus = CardStatus.ACTIVE) =
        CardModel(cardID = id, cardType = type, cardStatus = status, fvAccountNo = account)

    @Test
    fun chooseCardListsActiveDebitCardsThenEachCreditAccountWithItsPrimaryFirst() {
        val result = shared.groupActiveCards(
            CardControlInquiryResModel(
                listOf(
                    card("additional-A", CardType.ADDITIONAL_CARD, "A"),
                    card("debit", CardType.DEBIT_CARD),
                    null,
                    card("closed-debit", CardType.DEBIT_CARD, status = CardStatus.CLOSED),
                    card("credit-A", CardType.CREDIT_CARD, "A"),
                    card("additional-B", CardType.ADDITIONAL_CARD, "B"),
                ),
            ),
        ).getOrThrow()

        assertEquals(listOf("debit", "credit-A", "additional-A"), result.map { it.cardID })
    }

    @Test
    fun manageCardOffersTheSwitchedOnOptionsAndKeepsControlsShutUntilTheFreezeStateIsKnown() {
        val viewModel = ManageCardViewModel(app.managecard.PreviewResourceWrapper())

        val loading = viewModel.buildManageCardOptions(true, CardControlState.Loading, true, false, true, true)
        assertEquals(
            listOf(CardFreezeOption.CARD_FREEZE, CardControlOption.CARD_CONTROLS, CardControlOption.LOST_STOLEN_REPLACEMENT_CARD, CardControlOption.PIN_REMINDER),
            loading.map { (it as? CardControlToggleModel)?.type ?: (it as AppListCtaModel).itemId },
        )
        assertFalse((loading[1] as AppListCtaModel).isEnabled)

        val frozen = viewModel.buildManageCardOptions(false, CardControlState.AllRestricted, true, true, false, false)
        val controls = frozen.single() as AppListCtaModel
        assertTrue(controls.isEnabled)
        assertEquals(viewModel.frozenDescription, controls.disabledDescription)
    }

    @Test
    fun aLiftedGamblingBlockStaysBlockedUntilTheCoolingOffPeriodEnds() {
        val ends = OffsetDateTime.parse("2026-03-04T10:30:00Z")
        val cooling = shared.mapGamblingEffectState(CardControlFlag.NO_RESTRICTIONS, GamblingEffectFlag.GAMBLING_EFFECTED, "48", ends, "0")
        val lifted = shared.mapGamblingEffectState(CardControlFlag.NO_RESTRICTIONS, GamblingEffectFlag.GAMBLING_EFFECTED, "0", ends, "0")
        val never = shared.mapGamblingEffectState(CardControlFlag.NO_RESTRICTIONS, GamblingEffectFlag.GAMBLING_NOT_EFFECTED, null, null, "0")

        assertEquals(CardControlState.GamblingCoolingOff, cooling)
        assertEquals(CardControlState.GamblingEffected, lifted)
        assertEquals(CardControlState.NoRestrictions, never)
        assertEquals(
            "i18n.card.card_controls.gambling_restricted_description_with_cooling_period_end_time",
            CardControlToggleModel(PaymentRestrictionType.GAMBLING, cooling, Triple("10:30am", "4", "March")).getGamblingDescriptionKey(),
        )
        assertEquals(
            "i18n.card.card_controls.gambling_no_restrictions_description",
            CardControlToggleModel(PaymentRestrictionType.GAMBLING, lifted).getGamblingDescriptionKey(),
        )
    }
}
