package com.meldenia.coopcomponents.base

/**
 * The name the More screens cast their host to for logout and logoutUser: the session-timeout
 * activity every tab activity extends.
 */
typealias BaseActivity = SessionTimeoutActivity
