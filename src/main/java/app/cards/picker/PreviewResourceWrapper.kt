/*
 * Implements ResourceProvider by matching each requested key against a fixed table of English
 * text, so screens that read strings through it can render with no real resources; the one method
 * that needs an Android Context throws instead.
 */
package app.cards.picker

import android.content.Context
import app.common.ResourceProvider

/**
 * Preview double for [ResourceProvider].
 *
 * [PreviewResourceWrapper] returns hardcoded English strings for preview/test use.
 */
class PreviewResourceWrapper() : ResourceProvider {

    /**
     * Any caller that asks for a Context rather than a string fails at once with
     * IllegalStateException, so code run against this class must use only getString.
     */
    override fun getContext(): Context = throw IllegalStateException(
            "PreviewResourceWrapper.applicationContext should not be relied upon for simple string stubs."
        )

    /**
     * Keys must match exactly; an unknown key comes back in brackets, e.g. "i18n.foo" gives
     * "[i18n.foo]", so a missing entry shows on screen instead of throwing.
     */
    override fun getString(key: String): String = when (key) {
        "i18n.cards.choose_card.title" -> "Choose card"
        "i18n.cards.choose_card.help_webview_title" -> "Manage card"
        "i18n.common.help.text" -> "Help"
        "i18n.common.accessibility_information.text" -> "Information."
        "i18n.cards.choose_card.additional_cardholder" -> "Additional Cardholder"
        "i18n.cards.choose_card.empty.title" -> "No cards to manage yet"
        "i18n.cards.choose_card.empty.description" -> "A card will appear here if you apply for a bank account or credit card."
        "i18n.common.move_money.pay_and_transfer.no_eligible_accounts.view_products_cta.title" -> "View our products"
        "i18n.cards.choose_card.no_cards_info_box_text_and_link" -> "Have a card that's not showing? Let us know and we'll take a look."
        "i18n.cards.choose_card.no_cards_info_box_link" -> "Let us know and we'll take a look"
        "i18n.cards.choose_card.help_webview_url" -> "https://www.lender.example/mobile-app/test"
        else -> "[$key]"
    }
}
