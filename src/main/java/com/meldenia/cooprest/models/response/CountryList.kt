/*
 * Holds country and nationality codes and descriptions, all nullable, and parcels them as four
 * strings.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class CountryList(
    val countryCode: String? = null,
    val nationalityCode: String? = null,
    val nationalityDescription: String? = null,
    val description: String? = null
) : Parcelable {
    /**
     * The write order here must match the constructor argument order used in createFromParcel,
     * because Parcel strings are read by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(nationalityCode)
        parcel.writeString(nationalityDescription)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CountryList> {
        override fun createFromParcel(parcel: Parcel): CountryList {
            // Each readString may return null, which matches the nullable fields, so a CountryList
            // with every field null round-trips unchanged.
            return CountryList(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CountryList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryList> = Creator()
    }
}
