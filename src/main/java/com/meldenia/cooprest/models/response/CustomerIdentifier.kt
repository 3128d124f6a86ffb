/*
 * Wraps one nullable identifier string so it can pass between Android components as a Parcelable,
 * writing and reading only that string.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class CustomerIdentifier(val id: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<CustomerIdentifier> {
        override fun createFromParcel(source: Parcel): CustomerIdentifier {
            // Reads back the single string writeToParcel wrote, so a null id survives the round
            // trip.
            return CustomerIdentifier(source.readString())
        }

        override fun newArray(size: Int): Array<CustomerIdentifier?> {
            return arrayOfNulls(size)
        }
    }
}
