/*
 * Holds a payee's name, sort code, account number and reference as nullable strings, with a
 * hand-written Parcelable. writeToParcel and the companion CREATOR must agree on field order,
 * because a Parcel stores values by position only.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcel
import android.os.Parcelable

data class Beneficiary(
    val name: String? = null,
    val sortCode: String? = null,
    val accountNumber: String? = null,
    val reference: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sortCode)
        parcel.writeString(accountNumber)
        parcel.writeString(reference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Beneficiary> {
        override fun createFromParcel(parcel: Parcel): Beneficiary {
            // The four reads fill the constructor in order: name, sortCode, accountNumber,
            // reference. A null written by writeString reads back as null.
            return Beneficiary(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Beneficiary?> {
            return arrayOfNulls(size)
        }
    }
}
