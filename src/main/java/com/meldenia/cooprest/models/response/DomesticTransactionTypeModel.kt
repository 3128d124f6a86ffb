/*
 * Pairs a transaction type code with its name, parcelled by code that Parcelize generates.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DomesticTransactionTypeModel(
    var code: String?,
    var name: String?
) : Parcelable
