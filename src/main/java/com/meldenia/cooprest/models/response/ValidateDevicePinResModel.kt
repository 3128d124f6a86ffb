/*
 * Holds the errors, email address and mobile phone from a device PIN validation response, with the
 * JSON names given by SerializedName for Gson. Parceling writes a single int and reads it back
 * into a fresh instance, so none of the three fields travels through a Parcel.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ValidateDevicePinResModel: Parcelable {
    @field:SerializedName("errors")
    var errors: List<ServiceResponseErrorModel>? = null
        /**
         * private set stops callers from assigning errors, while Gson still fills the backing
         * field by reflection.
         */
        private set

    @field:SerializedName("emailAddress")
    var emailAddress: String? = ""

    @field:SerializedName("mobilePhone")
    var mobilePhone: String? = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateDevicePinResModel> {
        override fun createFromParcel(parcel: Parcel): ValidateDevicePinResModel {
            parcel.readInt()
            return ValidateDevicePinResModel()
        }

        override fun newArray(size: Int): Array<ValidateDevicePinResModel?> {
            return arrayOfNulls(size)
        }
    }

}
