/*
 * Carries a customer address (one line, post code, country code and optional type) through Android
 * parcels, writing the four nullable strings in order and reading them back in that order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class CustomerAddress(
    val line1: String?,
    val postCode: String?,
    val countryCode: String?,
    val type: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(line1)
        dest.writeString(postCode)
        dest.writeString(countryCode)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<CustomerAddress> {
        override fun createFromParcel(parcel: Parcel): CustomerAddress {
            // Each readString call consumes the next field, so a null written for any field comes
            // back as null in the same slot.
            return CustomerAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CustomerAddress?> {
            return arrayOfNulls(size)
        }
    }
}
