package com.meldenia.coopcomponents.base

/**
 * The name the payment screens cast their host to (showLogoutErrorDialog, navigateToHome): the
 * dashboard activity that hosts them.
 */
typealias BaseDashboardV2Activity = BaseDashboardActivity
