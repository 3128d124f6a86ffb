/*
 * Holds one account identifier made of four required strings, which Android can pass between
 * components through a Parcel: writeToParcel writes the strings in a fixed order and CREATOR reads
 * them back in that order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class DirectDebitsAccountIdentifier(
	val _domestictype : String
,	val sortCode : String
,	val accountNumber : String
,	val accountType : String
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(_domestictype)
		dest.writeString(sortCode)
		dest.writeString(accountNumber)
		dest.writeString(accountType)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<DirectDebitsAccountIdentifier> {
			// The reads must follow the write order. A null string in the parcel throws at the !!,
			// because every field is non-null.
			override fun createFromParcel(parcel: Parcel): DirectDebitsAccountIdentifier = DirectDebitsAccountIdentifier(
                parcel.readString()!!,
                parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
        )

			override fun newArray(size: Int): Array<DirectDebitsAccountIdentifier?> = arrayOfNulls(size)
		}
	}
}
