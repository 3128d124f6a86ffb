package com.meldenia.coopcomponents.call_us

/** One-off actions of the call-us screen: open the dialler on a tel: URI, or show the call charges. */
sealed class CallUsEffect {
    data class ShowDialer(val phoneNumber: String) : CallUsEffect()
    data object Dismiss : CallUsEffect()
}
