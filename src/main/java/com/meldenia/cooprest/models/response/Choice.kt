/*
 * Holds a choice as a key, a value and an optional description, and moves it across a Parcel as
 * three strings in a fixed order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class Choice(val key: String, val value: String, val description: String?) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(key)
		dest.writeString(value)
		dest.writeString(description)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Choice> {
		override fun createFromParcel(parcel: Parcel): Choice {
			// Reads the strings in the order writeToParcel wrote them. The !! throws
			// NullPointerException if key or value comes back null, while description may stay
			// null.
			return Choice(parcel.readString()!!, parcel.readString()!!, parcel.readString())
		}

		override fun newArray(size: Int): Array<Choice?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Choice> = Creator()
	}

}
