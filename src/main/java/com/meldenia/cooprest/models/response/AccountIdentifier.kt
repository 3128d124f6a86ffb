/*
 * Holds an account identifier's type, sort code, number, account type and raw id as nullable
 * strings. They are parcelled as five strings in declaration order, and CREATOR rebuilds them in
 * that same order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Renaming the getter to getTypeValue keeps it from clashing with get_type below.
 */
data class AccountIdentifier(
    @get:JvmName("getTypeValue")
    val _type: String? = "",
    val sortCode: String? = "",
    val accountNumber: String? = "",
    val accountType: String? = "",
    val rawIdValue: String? = "",
) : Parcelable {
    /** The type under the getter name that callers use. */
    fun get_type(): String? = _type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_type)
        dest.writeString(sortCode)
        dest.writeString(accountNumber)
        dest.writeString(accountType)
        dest.writeString(rawIdValue)
    }

    companion object CREATOR : Parcelable.Creator<AccountIdentifier> {
        override fun createFromParcel(parcel: Parcel): AccountIdentifier {
            // Nulls read here are kept, so the empty-string defaults apply only when an argument
            // is left out, not after a round trip.
            return AccountIdentifier(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountIdentifier?> {
            return Array(size, { null })
        }
    }
}
