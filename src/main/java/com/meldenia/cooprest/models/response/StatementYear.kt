/*
 * Wraps an optional year string and passes it through a Parcel as a single string, so a null year
 * is written and read back as null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class StatementYear(
    val year: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(year)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatementYear> {
        override fun createFromParcel(parcel: Parcel): StatementYear = StatementYear(parcel)

        override fun newArray(size: Int): Array<StatementYear?> = arrayOfNulls(size)
    }
}
