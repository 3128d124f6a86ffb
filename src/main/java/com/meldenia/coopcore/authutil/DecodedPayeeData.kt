/*
 * Holds the decoded amount, beneficiary account number and reference, all nullable and
 * Parcelize-generated parcelable.
 */
package com.meldenia.coopcore.authutil

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DecodedPayeeData(
    val decodedAmount: String? = "",
    val decodedBenAccountNumber: String? = "",
    val decodedBenReference: String? = ""
) : Parcelable
