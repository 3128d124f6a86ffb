/*
 * Serves fixed English text for the card control and manage card keys that WelveMexViewModel
 * requests, with no Android resources involved. Keys are matched exactly, and any other key comes
 * back wrapped in brackets, so a missing entry shows on screen rather than throwing. getContext
 * always throws, so this provider only works where callers need getString alone.
 */
package app.welvemex

import android.content.Context
import app.common.ResourceProvider

class PreviewResourceWrapper : ResourceProvider {

    /**
     * Example: "i18n.card.card_controls.gambling" returns "Gambling", while an unlisted key such
     * as "foo" returns "[foo]". The returned text is never empty, even for an empty key, which
     * comes back as "[]".
     */
    override fun getString(key: String): String {
        // The end-time gambling text has three %s slots. WelveMexViewModel.formatMessage fills
        // them in order from its Triple.
        return when (key) {
            "i18n.common.warning" -> "Warning."
            "i18n.common.move_money.restricted_sort_code.info_box.link" -> "contact us"
            "i18n.card.card_controls.online_payments" -> "Online payments"
            "i18n.card.card_controls.in_person_payments" -> "In-person payments"
            "i18n.card.card_controls.atm_withdrawals" -> "ATM withdrawals"
            "i18n.card.card_controls.contactless_payments" -> "Contactless payments"
            "i18n.card.card_controls.abroad_transactions" -> "Abroad transactions"
            "i18n.card.card_controls.gambling" -> "Gambling"
            "i18n.card.card_controls.online_payments_restricted_description" -> "You're blocking online card payments, such as to online retailers."
            "i18n.card.card_controls.in_person_payments_restricted_description" -> "You're blocking all chip and PIN and contactless (card and digital wallet) payments made in person."
            "i18n.card.card_controls.atm_withdrawals_restricted_description" -> "You're blocking all withdrawals from ATMs (cash machines)."
            "i18n.card.card_controls.contactless_payments_restricted_description" -> "You're blocking contactless card and digital wallet payments."
            "i18n.card.card_controls.abroad_transactions_restricted_description" -> "You're blocking card payments and ATM withdrawals made from outside the UK."
            "i18n.card.card_controls.gambling_no_restrictions_description" -> "You’re allowing card payments to most gambling businesses."
            "i18n.card.card_controls.gambling_restricted_description" -> "You’re blocking card payments to most gambling businesses."
            "i18n.card.card_controls.gambling_restricted_description_with_cooling_period_duration" -> "Card payments to gambling businesses are still blocked during a 48-hour cooling off period."
            "i18n.card.card_controls.gambling_restricted_description_with_cooling_period_end_time" -> "Card payments to gambling businesses are still blocked during a 48-hour cooling off period. You’ll be allowing them again at %s on %s %s."
            "i18n.cards.manage_card.card_freeze_text" -> "Card freeze"
            "i18n.cards.manage_card.card_freeze_description" -> "Your card is frozen and cannot be used for purchases. To find out more, go to ‘Help’"
            "i18n.cards.manage_card.card_status_unavailable" -> "Card status unavailable you’ll need to contact us"
            "i18n.card.card_controls.control_unavailable" -> "Control unavailable. You'll need to contact us"

            else -> "[$key]"
        }
    }

    /**
     * Any code that asks this provider for a Context, for example to load real resources or
     * themes, gets an IllegalStateException.
     */
    override fun getContext(): Context {
        throw IllegalStateException("PreviewResourceWrapper.applicationContext should not be relied upon for simple string stubs.")
    }
}
