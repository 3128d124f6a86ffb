package com.meldenia.alvolio

import app.R

/** Icons of the card screens' option rows. */
object CardIcons {
    val welveMex: Int = R.drawable.card_controls_icon
    val lostStolen: Int = R.drawable.lost_stolen_icon
    val pinReminder: Int = R.drawable.pin_reminder_icon
    val lostCardIcon: Int = R.drawable.lost_card_icon
    val damagedCardIcon: Int = R.drawable.damaged_card_icon
    val expiringCardIcon: Int = R.drawable.expiring_card_icon
}
