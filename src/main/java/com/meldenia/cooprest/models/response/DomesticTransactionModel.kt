package com.meldenia.cooprest.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DomesticTransactionModel(
    var amountIn: String? = null,
    var amountOut: String? = null,
    var description: String? = null,
    var type: DomesticTransactionTypeModel? = null,
    var balance: String? = null,
    var transactionId: Long? = null,
    var datePosted: String? = null
) : Parcelable, Comparable<DomesticTransactionModel> {
    companion object {}

    /**
     * Note that this class natural ordering is inconsistent with equals.
     *
     * See [Comparable]
     */
    override fun compareTo(other: DomesticTransactionModel) =
        if (this.transactionId != null && other.transactionId != null)
            /**
             * Ids compare numerically: 5 vs 9 gives -1. A null id orders before any id, and two
             * null ids compare equal.
             */
            when {
                this.transactionId == other.transactionId -> 0
                this.transactionId!! > other.transactionId!!  -> 1
                else -> -1
            }
        else compareValues(this.transactionId, other.transactionId)
}

/** The creator that Parcelize generates, for the models that read a transaction in place from a parcel. */
@Suppress("UNCHECKED_CAST")
val DomesticTransactionModel.Companion.CREATOR: Parcelable.Creator<DomesticTransactionModel>
    get() = DomesticTransactionModel::class.java.getField("CREATOR").get(null) as Parcelable.Creator<DomesticTransactionModel>
