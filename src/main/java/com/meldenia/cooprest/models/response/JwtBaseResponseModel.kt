/*
 * Base response type that carries a JwtToken and is Parcelable, but its parcel form here is one
 * int marker. writeToParcel writes 1, and createFromParcel reads and discards that marker,
 * returning a new instance with a default token.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

open class JwtBaseResponseModel : Parcelable{
    var token: JwtToken = JwtToken()

    companion object CREATOR : Parcelable.Creator<JwtBaseResponseModel> {
        override fun createFromParcel(parcel: Parcel): JwtBaseResponseModel {
            parcel.readInt()
            return JwtBaseResponseModel()
        }

        override fun newArray(size: Int): Array<JwtBaseResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
