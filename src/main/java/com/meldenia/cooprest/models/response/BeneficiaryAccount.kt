/*
 * Holds one beneficiary's four string fields and carries them across Android Parcels, writing and
 * reading them in the same fixed order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class BeneficiaryAccount(
    val _type: String,
    val sortCode: String,
    val accountNumber: String,
    val accountType: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_type)
        parcel.writeString(sortCode)
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeneficiaryAccount> {
        override fun createFromParcel(parcel: Parcel): BeneficiaryAccount {
            // Reads the four strings in the order writeToParcel wrote them; a null string here
            // throws a NullPointerException because of the non-null assertions.
            return BeneficiaryAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BeneficiaryAccount?> {
            return arrayOfNulls(size)
        }
    }
}
