/*
 * Holds one account identifier as nullable strings and passes it between Android components as a
 * Parcelable.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.cooprest.models.response.AccountIdentifier

data class Identifier(
    val _domestictype: String? = null,
    val _type: String? = null,
    val accountNumber: String? = null,
    val accountType: String? = null,
    val productName: String? = null,
    val rawIdValue: String? = null,
    val sortCode: String? = null
): Parcelable {
    /**
     * Builds from an AccountIdentifier plus a separately supplied product name; _domestictype is
     * always null here, and a null identifier gives null for every field except productName.
     */
    constructor(
        identifier: AccountIdentifier?,
        productName: String?,
    ) : this(
        null,
        identifier?._type,
        identifier?.accountNumber,
        identifier?.accountType,
        productName,
        identifier?.rawIdValue,
        identifier?.sortCode
    )

    /**
     * Reads the seven strings in the exact order writeToParcel writes them; swapping either side
     * would mix up fields such as accountNumber and sortCode.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_domestictype)
        parcel.writeString(_type)
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
        parcel.writeString(productName)
        parcel.writeString(rawIdValue)
        parcel.writeString(sortCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object itself is named CREATOR, which is the static field Android looks up to
     * rebuild Identifier instances.
     */
    companion object CREATOR : Parcelable.Creator<Identifier> {
        override fun createFromParcel(parcel: Parcel): Identifier {
            return Identifier(parcel)
        }

        override fun newArray(size: Int): Array<Identifier?> {
            return arrayOfNulls(size)
        }
    }
}
