package com.meldenia.coopcomponents.open_banking

/**
 * The name the login screens cast their host to when an Open Banking session ends: the activity
 * that handles the return from background during an app-link session.
 */
typealias ReturnFromBackgroundActivity = OpenBankingActivity
