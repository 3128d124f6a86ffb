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
) : Parcelable
