/*
 * Holds the incorrectOTPAttempt and lockDuration strings that Gson fills from a response through
 * @SerializedName, with private setters for everything outside the class. Only a marker int
 * crosses a parcel, so a copy built by Creator has both fields null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SendOTPResModel : Parcelable {

    @SerializedName("incorrectOTPAttempt")
    var incorrectOTPAttempt: String? = null
        private set

    @SerializedName("lockDuration")
    var lockDuration: String? = null
        private set

    override fun describeContents(): Int = 0

    // Only a marker is parcelled; the fields are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendOTPResModel> = Creator()
    }

    class Creator : Parcelable.Creator<SendOTPResModel> {
        override fun createFromParcel(parcel: Parcel): SendOTPResModel {
            // Skips past the marker so that later reads from a shared parcel start after it.
            parcel.readInt()
            return SendOTPResModel()
        }

        override fun newArray(size: Int): Array<SendOTPResModel?> =
            arrayOfNulls(size)
    }
}
