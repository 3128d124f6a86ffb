package app.eligibility.ui

import info.InfoProvider

/** The callbacks the eligibility rows hand taps to; the screen supplies them as an InfoProvider. */
typealias InfoListeners = InfoProvider

/** The requirements rows name the same callbacks this way. */
typealias BindOptions = InfoProvider
