/*
 * Key/value pair that Gson fills with JSON "value" in limitedCountryListValue and "key" in
 * limitedCountryList, parcelled as those two nullable strings.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitedCountryList(
    @SerializedName("value")
    val limitedCountryListValue: String? = null,
    @SerializedName("key")
    val limitedCountryList: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitedCountryList> {
            // Reads value then key, matching the write order; swapping either side would exchange
            // the two fields after a round trip.
            override fun createFromParcel(parcel: Parcel) = LimitedCountryList(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LimitedCountryList>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(limitedCountryListValue)
        parcel.writeString(limitedCountryList)
    }
}
