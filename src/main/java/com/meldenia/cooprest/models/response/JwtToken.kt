/*
 * Holds an access token and its type, and parcels them as two strings, access_token then
 * token_type, which CREATOR reads back in that order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class JwtToken(
    var access_token: String? = "",
    var token_type: String? = ""
) : Parcelable {
    companion object {
        // The models that hold a JwtToken read it in place with JwtToken.createFromParcel.
        fun createFromParcel(parcel: Parcel): JwtToken = CREATOR.createFromParcel(parcel)

        @JvmField
        val CREATOR = object : Parcelable.Creator<JwtToken> {
            // Both fields are nullable, so a null written by writeString reads back as null rather
            // than the empty-string default.
            override fun createFromParcel(parcel: Parcel) = JwtToken(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<JwtToken>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(token_type)
    }
}
