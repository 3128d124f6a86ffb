/*
 * Stub ResourceProvider that answers a fixed set of card-status and error keys with English text
 * and needs no Context; any other key comes back wrapped in square brackets, so "foo" gives
 * "[foo]".
 */
package com.meldenia.alvolio

import android.content.Context
import app.common.ResourceProvider

class PreviewResourceWrapper : ResourceProvider {
    override fun getString(key: String): String {
        // Unknown keys return bracketed text instead of failing, so a missing entry shows up
        // visibly.
        return when(key) {
            "i18n.common.cards.alert_box_sub_heading" -> "You cannot see your cards right now. Please try again later"
            "i18n.accessibility.card.status.active" -> "Card status: active"
            "i18n.accessibility.card.status.frozen" -> "Card status: frozen"
            "i18n.accessibility.card.status.blocked" -> "Card status: blocked"
            "i18n.accessibility.card.status.unavailable" -> "Card status: unavailable"
            "i18n.card.active" -> "Card active"
            "i18n.card.frozen" -> "Card frozen"
            "i18n.card.blocked" -> "Card blocked"
            "i18n.card.unavailable" -> "Card unavailable"
            "i18n.common.service_unavailable_alert.title" -> "There has been an error"
            "i18n.card.status.error.unavailable" -> "You cannot see the status of your cards right now. Please try again later."
            else -> "[$key]"
        }
    }

    /**
     * No Context exists here; any caller asking for one gets an IllegalStateException.
     */
    override fun getContext(): Context = throw IllegalStateException("PreviewResourceWrapper.applicationContext should not be relied upon for simple string stubs.")
}
