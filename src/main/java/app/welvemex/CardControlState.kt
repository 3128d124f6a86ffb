package app.welvemex

/**
 * The state of one card control toggle, mapped from the card's control flags by
 * CardsSharedViewModel. A restricted control is switched on; Loading and Unavailable cannot be
 * switched.
 */
sealed class CardControlState {
    data object Loading : CardControlState()
    data object Unavailable : CardControlState()
    data object NoRestrictions : CardControlState()
    data object AllRestricted : CardControlState()
    data object PartiallyRestricted : CardControlState()

    /** Gambling is allowed again but payments stay blocked until the cooling-off period ends. */
    data object GamblingCoolingOff : CardControlState()

    /** Gambling payments are allowed after a block was lifted. */
    data object GamblingEffected : CardControlState()

    val isChecked: Boolean
        get() = this == AllRestricted || this == PartiallyRestricted

    val isEnabled: Boolean
        get() = this != Loading && this != Unavailable

    val isUnavailable: Boolean
        get() = this == Unavailable

    fun isRestricted(): Boolean = isChecked || this == GamblingEffected

    fun isInCoolingOffPeriod(): Boolean = this == GamblingCoolingOff
}
