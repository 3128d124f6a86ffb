/*
 * Wraps a mutable list of items and parcels it as a count followed by each item, read back in the
 * same order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultsResponse(
    @SerializedName("Items")
    var Items: MutableList<ItemsResponse> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Items.size)
        Items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultsResponse> {
        override fun createFromParcel(parcel: Parcel): ResultsResponse {
            // The count must be read first, matching writeToParcel, so the loop rebuilds exactly
            // that many items. A count of 0 yields an empty list.
            val size = parcel.readInt()
            val items = ArrayList<ItemsResponse>(size)
            for (i in 0 until size) {
                items.add(ItemsResponse.CREATOR.createFromParcel(parcel))
            }
            return ResultsResponse(items)
        }

        override fun newArray(size: Int): Array<ResultsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
