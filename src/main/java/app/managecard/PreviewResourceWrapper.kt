/*
 * Supplies fixed English strings for a set of manage-card keys without reading Android resources,
 * and refuses to supply a Context.
 */
package app.managecard

import android.content.Context
import app.common.ResourceProvider

class PreviewResourceWrapper : ResourceProvider {
    /**
     * Throws on every call, so code that needs a Context fails immediately instead of receiving
     * one.
     */
    override fun getContext(): Context = throw IllegalStateException("PreviewResourceWrapper.applicationContext should not be relied upon for simple string stubs.")

    /**
     * Keys must match exactly. An unknown key comes back wrapped in brackets, so "i18n.foo" gives
     * "[i18n.foo]", and a missing entry shows as visible text rather than blank.
     */
    override fun getString(key: String): String = when (key) {
        "i18n.cards.manage_card.card_freeze_description" -> "Your card is frozen and cannot be used for purchases. To find out more, go to ‘Help’"
        "i18n.card.card_controls" -> "Card controls"
        "i18n.card.card_controls.card_controls_frozen_description" -> "You cannot change your card control settings while your card is frozen"
        "i18n.card.lost_stolen_replacement_title" -> "Lost, stolen or replacement card"
        "i18n.card.pin_reminder.help.url" -> "https://www.bank.example/mobile-app/help/current-account/manage-card/manage-pin/index"
        "i18n.common.manage_card.pin_reminder.title" -> "PIN reminder"
        "i18n.cards.manage_card.card_freeze_text" -> "Card freeze"
        "i18n.cards.manage_card.card_status_unavailable" -> "Card status unavailable you’ll need to contact us"
        "i18n.cards.manage_card.feature_unavailable" -> "You cannot edit card controls right now"
        "i18n.cards.choose_card.help_webview_url" -> "https://www.bank.example/mobile-app/test"
        "i18n.cards.choose_card.help_webview_title" -> "Manage card"
        "i18n.cards.choose_card.additional_cardholder" -> "Additional Cardholder"
        "i18n.common.help.text" -> "Help"
        "i18n.common.warning" -> "Warning."
        else -> "[$key]"
    }
}
