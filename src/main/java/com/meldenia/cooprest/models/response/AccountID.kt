/*
 * Carries one account's domestic type, sort code, number and type, plus a local checked flag. It
 * is written to a Parcel as four strings then an int, and CREATOR reads them back in that order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The getter is renamed to getDomesticTypeValue so it does not clash with the hand-written
 * get_domestictype below.
 */
data class AccountID(
    @get:JvmName("getDomesticTypeValue")
    val _domestictype: String,
    val sortCode: String,
    val accountNumber: String,
    val accountType: String,
    @Transient var localAISPAccountIsChecked: Boolean = false
) : Parcelable {
    /** The domestic type under the getter name that callers use. */
    fun get_domestictype(): String = _domestictype

    companion object CREATOR : Parcelable.Creator<AccountID> {
        override fun createFromParcel(parcel: Parcel): AccountID {
            return AccountID(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountID?> {
            return Array(size = size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(_domestictype)
            writeString(sortCode)
            writeString(accountNumber)
            writeString(accountType)
            writeInt((if (localAISPAccountIsChecked) 1 else 0))
        }
    }
}
