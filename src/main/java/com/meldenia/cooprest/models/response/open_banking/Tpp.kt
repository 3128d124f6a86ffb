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
    companion object {}


    /**
     * Returns a new copy with only sharingDetails replaced; the original is left unchanged.
     */
    fun withSharingDetails(sharingDetails: List<SharingDetail>?) = copy(sharingDetails = sharingDetails)
}

/** The creator that Parcelize generates, for the models that read a third party in place from a parcel. */
@Suppress("UNCHECKED_CAST")
val Tpp.Companion.CREATOR: Parcelable.Creator<Tpp>
    get() = Tpp::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Tpp>
