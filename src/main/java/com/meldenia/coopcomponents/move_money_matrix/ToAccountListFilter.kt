/*
 * Carries the selected source product category code and a list of eligible category codes, both
 * mapped from JSON by their SerializedName keys. They go into a Parcel as one string followed by
 * one string list.
 */
package com.meldenia.coopcomponents.move_money_matrix

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ToAccountListFilter(@field:SerializedName("selectedFromProductCatCode") val selectedFromProductCatCode : String,
                               @field:SerializedName("eligibleProductCatCodes")val elibigleProductCatCodes: List<String>):Parcelable {
    companion object CREATOR : Parcelable.Creator<ToAccountListFilter> {
        override fun createFromParcel(parcel: Parcel): ToAccountListFilter {
            // Reads the string first and then the list, the same order writeToParcel writes them.
            // If either read returns null, the !! throws.
            return ToAccountListFilter(parcel.readString()!!,parcel.createStringArrayList()!!)
        }
        override fun newArray(size: Int): Array<ToAccountListFilter?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedFromProductCatCode)
        parcel.writeStringList(elibigleProductCatCodes)
    }
}
