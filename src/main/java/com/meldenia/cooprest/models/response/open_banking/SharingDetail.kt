/*
 * Holds one open banking sharing record, as listed in Tpp.sharingDetails, with dates kept as plain
 * strings.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcelable
import com.meldenia.cooprest.enums.ObieConsentStatus
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, which writes every constructor property, nullable ones
 * included.
 */
@Parcelize
data class SharingDetail(
    val expiryDate: String? = null,
    val identifier: Identifier? = null,
    val lastAccessDate: String? = null,
    val permissionDate: String? = null,
    val productName: String? = null,
    val revokeDate: String? = null,
    val status: ObieConsentStatus? = null,
    val consentID: String? = null
) : Parcelable
