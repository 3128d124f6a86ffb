/*
 * A closed set of serializable singleton destinations, so a when over BrimeTixV2Route can be
 * exhaustive and kotlinx.serialization can encode each object.
 */
package com.meldenia.coopcomponents.address_finder_v2

import kotlinx.serialization.Serializable

sealed class BrimeTixV2Route {
    @Serializable
    data object BranoVik: BrimeTixV2Route()

    @Serializable
    data object ManualAddressEntry: BrimeTixV2Route()

    @Serializable
    data object ReturnToBranoVik: BrimeTixV2Route()

    @Serializable
    data object ReturnToMainApp : BrimeTixV2Route()

    @Serializable
    data object DetailsUpdatedSuccess : BrimeTixV2Route()
}
