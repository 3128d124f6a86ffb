/*
 * Carries a scheduled-payments response whose errors and payments lists Gson fills from the
 * "errors" and "payments" keys. The private setters leave other code only reading them. Parcelling
 * writes a single marker int, and Creator reads it and returns a fresh model, so both lists arrive
 * null after a parcel round trip.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ScheduledPaymentsResModel : JwtBaseResponseModel(), Parcelable {

    @SerializedName("errors")
    var errorsObj: List<ServiceResponseErrorModel>? = null
        private set

    @SerializedName("payments")
    var payments: List<Payments>? = null
        private set

    override fun describeContents(): Int = 0

    // Only a marker is parcelled; the fields are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledPaymentsResModel> = Creator()
    }

    class Creator : Parcelable.Creator<ScheduledPaymentsResModel> {
        override fun createFromParcel(parcel: Parcel): ScheduledPaymentsResModel {
            // Consumes the marker so the parcel position stays in step with writeToParcel.
            parcel.readInt()
            return ScheduledPaymentsResModel()
        }

        override fun newArray(size: Int): Array<ScheduledPaymentsResModel?> =
            arrayOfNulls(size)
    }
}
