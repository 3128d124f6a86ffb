package app.cards.picker

import com.meldenia.cooprest.models.response.CardModel
import com.meldenia.cooprest.models.response.CoopResourceError

/**
 * The emitted states for the Choose Card screen.
 */
sealed class ChooseCardState {
    /** Initial state. */
    data object Initialise : ChooseCardState()

    /** Loading state. */
    data object Loading : ChooseCardState()

    /** Success state with the user's cards. */
    data class Success(val cards: List<CardModel>) : ChooseCardState()

    /** Success state shown as having no cards to manage. */
    data class SuccessNoCards(val cards: List<CardModel>) : ChooseCardState()

    /** Failure state with an optional backend error. */
    data class Failure(val response: CoopResourceError?) : ChooseCardState()

    /** Fallback error state. */
    data object FallBackError : ChooseCardState()
}
