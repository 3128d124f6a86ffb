/*
 * Cancel-standing-order response whose error list Gson fills from the errors key; the list cannot
 * be set from outside the class.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CancelStandingOrderResModel: JwtBaseResponseModel(), Parcelable {

    @SerializedName("errors")
    var errorsObj: List<ServiceResponseErrorModel>? = null
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No parcelled fields; only a marker value is written
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelStandingOrderResModel> {
        override fun createFromParcel(parcel: Parcel): CancelStandingOrderResModel {
            // Consumes the marker int so the parcel position matches what was written; the rebuilt
            // object has a null error list because the list is never parcelled.
            parcel.readInt()
            return CancelStandingOrderResModel()
        }

        override fun newArray(size: Int): Array<CancelStandingOrderResModel?> {
            return arrayOfNulls(size)
        }
    }
}
