package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcelable
import com.meldenia.cooprest.enums.ObieConsentStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tpp(
    val agentName: String? = null,
    val consentID: String? = null,
    val consentStatus: ObieConsentStatus? = null,
    val sharingDetails: List<SharingDetail>? = null,
    val tradingName: String? = null
) : Parcelable {

    /**
     * Returns a new copy with only sharingDetails replaced; the original is left unchanged.
     */
    fun withSharingDetails(sharingDetails: List<SharingDetail>?) = copy(sharingDetails = sharingDetails)
}
