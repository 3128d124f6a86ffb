/*
 * Holds an account's _type, sortCode, accountNumber and accountType and carries them across
 * Android parcels. writeToParcel writes the four strings in constructor order, and Creator reads
 * them back by position. Reordering either side would swap values without any error.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class SourceAccount(
    val _type: String,
    val sortCode: String,
    val accountNumber: String,
    val accountType: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_type)
        dest.writeString(sortCode)
        dest.writeString(accountNumber)
        dest.writeString(accountType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceAccount> = Creator()
    }

    class Creator : Parcelable.Creator<SourceAccount> {
        /**
         * Each !! throws if the parcel holds null, because every property is non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            SourceAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        override fun newArray(size: Int): Array<SourceAccount?> = arrayOfNulls(size)
    }
}
