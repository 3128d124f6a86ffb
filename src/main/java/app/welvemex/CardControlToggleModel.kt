/*
 * Describes one card-control list item by its type, its CardControlState and an optional
 * three-string description. It turns these into the translation keys and icon id that the toggle
 * row reads. Most lookups depend on type alone, but the gambling description also depends on the
 * state and on whether description is null. Types not listed in a lookup give an empty key, or 0
 * for the icon. Equality, hashing and toString cover exactly the three constructor fields, so two
 * models with equal fields count as the same item.
 */
package app.welvemex

import decimal.emptyString
import app.list.AppListItemId
import app.list.AppListItemModel
import app.managecard.CardFreezeOption
import app.resources2.ViewIds
import app.restriction.PaymentRestrictionType

/**
 * A model for card control items.
 *
 * @param type the card control type, e.g. CARD_FREEZE.
 *
 * @param cardControlState the state for the card control item.
 *
 * @param description information used to build the body content of the Gambling payment restriction item.
 */
class CardControlToggleModel(
    val type: AppListItemId,
    val cardControlState: CardControlState,
    val description: Triple<String, String, String>? = null,
) : AppListItemModel() {

    /**
     * Derived on each access from type's toString, lowercased. For example, a type printing as
     * CARD_FREEZE gives card_freeze.
     */
    val typeName: String
        get() = type.toString().lowercase()

    /**
     * Covers CARD_FREEZE and the six payment restriction types. Any other type yields an empty
     * key, which the row then passes to translate and buildToggleLabel unchanged.
     */
    fun getTextKey(): String = when (type) {
        CardFreezeOption.CARD_FREEZE -> "i18n.cards.manage_card.card_freeze_text"
        PaymentRestrictionType.ONLINE_PAYMENTS -> "i18n.card.card_controls.online_payments"
        PaymentRestrictionType.IN_PERSON_PAYMENTS -> "i18n.card.card_controls.in_person_payments"
        PaymentRestrictionType.CONTACTLESS_PAYMENTS -> "i18n.card.card_controls.contactless_payments"
        PaymentRestrictionType.ABROAD_PAYMENTS -> "i18n.card.card_controls.abroad_transactions"
        PaymentRestrictionType.ATM_WITHDRAWALS -> "i18n.card.card_controls.atm_withdrawals"
        PaymentRestrictionType.GAMBLING -> "i18n.card.card_controls.gambling"
        else -> String.emptyString()
    }

    /**
     * Only GAMBLING yields a key, and both GamblingEffected and NoRestrictions map to the
     * no-restrictions text; a cooling-off period with an end time (description) names it. Every
     * other type or state gives an empty key.
     */
    fun getGamblingDescriptionKey(): String = when {
        (type == PaymentRestrictionType.GAMBLING && cardControlState == CardControlState.GamblingEffected) -> {
            "i18n.card.card_controls.gambling_no_restrictions_description"
        }
        (type == PaymentRestrictionType.GAMBLING && cardControlState == CardControlState.GamblingCoolingOff && description == null) -> {
            "i18n.card.card_controls.gambling_restricted_description_with_cooling_period_duration"
        }
        (type == PaymentRestrictionType.GAMBLING && cardControlState == CardControlState.GamblingCoolingOff) -> {
            "i18n.card.card_controls.gambling_restricted_description_with_cooling_period_end_time"
        }
        (type == PaymentRestrictionType.GAMBLING && cardControlState == CardControlState.NoRestrictions) -> {
            "i18n.card.card_controls.gambling_no_restrictions_description"
        }
        else -> String.emptyString()
    }

    /**
     * Used by the row only while the control is checked. The mapping covers the same seven types
     * as getTextKey, and any other type gets an empty key.
     */
    fun getRestrictedDescriptionKey(): String = when (type) {
        CardFreezeOption.CARD_FREEZE -> "i18n.cards.manage_card.card_freeze_description"
        PaymentRestrictionType.ONLINE_PAYMENTS -> "i18n.card.card_controls.online_payments_restricted_description"
        PaymentRestrictionType.IN_PERSON_PAYMENTS -> "i18n.card.card_controls.in_person_payments_restricted_description"
        PaymentRestrictionType.CONTACTLESS_PAYMENTS -> "i18n.card.card_controls.contactless_payments_restricted_description"
        PaymentRestrictionType.ABROAD_PAYMENTS -> "i18n.card.card_controls.abroad_transactions_restricted_description"
        PaymentRestrictionType.ATM_WITHDRAWALS -> "i18n.card.card_controls.atm_withdrawals_restricted_description"
        PaymentRestrictionType.GAMBLING -> "i18n.card.card_controls.gambling_restricted_description"
        else -> String.emptyString()
    }

    /**
     * Matches by class with is, so every CardFreezeOption value gets the card-status text. All
     * other types, including unknown ones, share the generic control-unavailable key.
     */
    fun getUnavailableKey(): String = when (type) {
        is CardFreezeOption -> "i18n.cards.manage_card.card_status_unavailable"
        else -> "i18n.card.card_controls.control_unavailable"
    }

    /**
     * Returns 0 for any type outside the seven listed. The row passes this value straight to
     * painterResource.
     */
    fun getIconResId(): Int = when (type) {
        CardFreezeOption.CARD_FREEZE -> ViewIds.ic_card_freeze
        PaymentRestrictionType.ONLINE_PAYMENTS -> ViewIds.ic_online_payments
        PaymentRestrictionType.IN_PERSON_PAYMENTS -> ViewIds.ic_in_person_payments
        PaymentRestrictionType.CONTACTLESS_PAYMENTS -> ViewIds.ic_contactless_payments
        PaymentRestrictionType.ABROAD_PAYMENTS -> ViewIds.ic_abroad_payments
        PaymentRestrictionType.ATM_WITHDRAWALS -> ViewIds.ic_atm_withdrawals
        PaymentRestrictionType.GAMBLING -> ViewIds.ic_gambling
        else -> 0
    }

    /**
     * Compares type, cardControlState and description. A model whose triple is null equals only
     * another model with a null triple.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardControlToggleModel) return false

        if (type != other.type) return false
        if (cardControlState != other.cardControlState) return false
        if (description != other.description) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same three fields as equals, with a null
     * description adding 0. For example, type hash 1 and state hash 2 with no description give 31
     * × (31 × 1 + 2) = 1023.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + cardControlState.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same three fields that equals compares.
     */
    override fun toString(): String = "CardControlToggleModel(type=$type, cardControlState=$cardControlState, description=$description)"
}
