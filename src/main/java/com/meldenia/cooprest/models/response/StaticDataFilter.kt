/*
 * Holds a list of country codes used as a filter and parcels it as a single string list.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class StaticDataFilter(
    val countryCode: List<String>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticDataFilter> {

        override fun createFromParcel(parcel: Parcel): StaticDataFilter {
            return StaticDataFilter(
                parcel
            )
        }


        override fun newArray(size: Int): Array<StaticDataFilter?>? {
            return arrayOfNulls(size)
        }
    }
}
