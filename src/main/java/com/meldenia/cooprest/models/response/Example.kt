/*
 * Holds an optional name and description and parcels them as two strings, which CREATOR reads back
 * in the same order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class Example(
    val name: String? = null,
    val description: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Example> {
        override fun createFromParcel(parcel: Parcel): Example {
            return with(parcel) {
                // The first string read becomes name and the second description, matching the
                // order writeToParcel writes them.
                Example(readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<Example?> {
            return arrayOfNulls(size)
        }
    }
}
