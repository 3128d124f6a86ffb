/*
 * Holds five opt-out flags for contact channels and third parties, each parcelled as an int 1 or
 * 0.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

/**
 * All five default to false, so a default instance has opted out of nothing.
 */
data class MarketingPreferences(var telephoneOptOut: Boolean = false,
								var postOptOut: Boolean = false,
								var emailOptOut: Boolean = false,
								var smsOptOut: Boolean = false,
								var thirdPartyOptOut: Boolean = false): Parcelable{
	/**
	 * Reads the five ints in the order writeToParcel writes them: telephone, post, email, SMS,
	 * third party; reordering either side swaps flags after a round trip.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (telephoneOptOut) 1 else 0)
		parcel.writeInt(if (postOptOut) 1 else 0)
		parcel.writeInt(if (emailOptOut) 1 else 0)
		parcel.writeInt(if (smsOptOut) 1 else 0)
		parcel.writeInt(if (thirdPartyOptOut) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MarketingPreferences> {
		override fun createFromParcel(parcel: Parcel): MarketingPreferences {
			return MarketingPreferences(parcel)
		}

		override fun newArray(size: Int): Array<MarketingPreferences?> {
			return arrayOfNulls(size)
		}
	}
}
