/*
 * Holds a token-check response that Gson fills from the jwtToken and errors keys. Its setters are
 * private, so only reflection-based deserialization writes them. It parcels as one int, which the
 * Creator reads back before returning a new default instance.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CheckTokenResModel() : Parcelable {

    @SerializedName("jwtToken")
    var jwtToken: String? = null
        private set

    @SerializedName("errors")
    var errorsObj: List<ServiceResponseErrorModel>? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CheckTokenResModel> {
        override fun createFromParcel(parcel: Parcel): CheckTokenResModel {
            // Consumes the single int written by writeToParcel, so both sides must change
            // together.
            parcel.readInt()
            return CheckTokenResModel()
        }

        override fun newArray(size: Int): Array<CheckTokenResModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckTokenResModel> = Creator()
    }


}
