/*
 * Holds the inputs for pin validation and makes them Parcelable so they can be passed between
 * Android components; the writer and the creator must keep the same field order.
 */
package com.meldenia.cooprest.models.request

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class with IntArray properties, its equals and hashCode compare the pin arrays by
 * reference, not by content.
 */
data class ValidateDevicePinReqObjectModel(var password: String? = null,
                                           var codeChallenge: String? = null,
                                           var codeChallengeMethod: String? = null,
                                           var pinPositions: IntArray? = null,
                                           var pinValues: IntArray? = null,
                                           var headerAuthenticationToken: String? = "") : Parcelable {

   override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * order, so reordering either side shifts every value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@ValidateDevicePinReqObjectModel.password)
        writeString(this@ValidateDevicePinReqObjectModel.codeChallenge)
        writeString(this@ValidateDevicePinReqObjectModel.codeChallengeMethod)
        writeIntArray(this@ValidateDevicePinReqObjectModel.pinPositions)
        writeIntArray(this@ValidateDevicePinReqObjectModel.pinValues)
        writeString(this@ValidateDevicePinReqObjectModel.headerAuthenticationToken)
    }

    /**
     * Named CREATOR, as Android requires for Parcelable classes, so this companion serves as the
     * factory that rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<ValidateDevicePinReqObjectModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ValidateDevicePinReqObjectModel(
                    readString(),
                    readString(),
                    readString(),
                    createIntArray(),
                    createIntArray(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<ValidateDevicePinReqObjectModel?> = arrayOfNulls(size)
    }
}
