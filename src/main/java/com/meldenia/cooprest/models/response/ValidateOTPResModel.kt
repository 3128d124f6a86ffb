/*
 * Holds the outcome of an OTP validation call as nullable string fields plus a list of error
 * models. Every setter is private, so values can only be set from inside the class or by
 * reflection-based Gson deserialization using the @field:SerializedName keys. The Parcelable side
 * writes one int. The creator reads that int back and returns a new instance made by the
 * no-argument constructor, with all properties null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ValidateOTPResModel : Parcelable {

    @field:SerializedName("incorrectOTPAttempt")
    var incorrectOTPAttempt : String? = null
        private set

    @field:SerializedName("digitalCustomerId")
    var digitalCustomerId : String? = null
        private set

    @field:SerializedName("otpValidationStatus")
    var otpValidationStatus : String? = null
        private set

    @field:SerializedName("errors")
    var errorsObj : List<ServiceResponseErrorModel>? = null
        private set

    @field:SerializedName("jwtCode")
    var jwtCode : String? = null
        private set

    @field:SerializedName("lockDuration")
    var lockDuration : String? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    // No fields are parcelled; only a marker value is written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateOTPResModel> = object : Parcelable.Creator<ValidateOTPResModel> {
            override fun createFromParcel(parcel: Parcel): ValidateOTPResModel {
                // Reads the one int that writeToParcel wrote, so that later reads from the same
                // parcel stay in step.
                parcel.readInt()
                return ValidateOTPResModel()
            }

            override fun newArray(size: Int): Array<ValidateOTPResModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
