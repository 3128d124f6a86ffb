package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The amount stays a String, so no numeric parsing or rounding happens here.
 */
@Parcelize
data class PayAmountModel(
    val value: String? = null,
    val currency: String? = null
) : Parcelable {
    companion object {}
}

/** The creator that Parcelize generates, for the models that read an amount in place from a parcel. */
@Suppress("UNCHECKED_CAST")
val PayAmountModel.Companion.CREATOR: Parcelable.Creator<PayAmountModel>
    get() = PayAmountModel::class.java.getField("CREATOR").get(null) as Parcelable.Creator<PayAmountModel>
