/*
 * Holds a postcode lookup result: a count string and its items. It is parcelled as the string,
 * then the list size, then each item in order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Results(
    @SerializedName("NumItems")
    var NumItems: String = "",
    @SerializedName("Items")
    var Items: List<PostCodeLookUp> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(NumItems)
        parcel.writeInt(Items.size)
        Items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Results> {
        override fun createFromParcel(parcel: Parcel): Results {
            // The !! holds because NumItems is a non-null String that writeToParcel writes first.
            val numItems = parcel.readString()!!
            // The size prefix tells the loop how many items to rebuild. An empty list round-trips
            // as 0 followed by no items.
            val size = parcel.readInt()
            val items = ArrayList<PostCodeLookUp>(size)
            for (i in 0 until size) {
                items.add(PostCodeLookUp.CREATOR.createFromParcel(parcel))
            }
            return Results(numItems, items)
        }

        override fun newArray(size: Int): Array<Results?> {
            return arrayOfNulls(size)
        }
    }
}
