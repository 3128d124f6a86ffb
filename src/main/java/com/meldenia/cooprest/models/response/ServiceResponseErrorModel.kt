/*
 * Describes one error from a service response: Gson fills messageId, params and severity from
 * their JSON keys, and the private setters leave them read-only elsewhere. Parcelling keeps only a
 * marker int. An instance recreated by Creator, or by the companion's createFromParcel shortcut,
 * therefore has all three fields null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ServiceResponseErrorModel : Parcelable {

    @SerializedName("messageId")
    var messageId: String? = null
        private set

    @SerializedName("params")
    var params: List<Any>? = null
        private set

    @SerializedName("severity")
    var severity: String? = null
        private set

    override fun describeContents(): Int = 0

    // Only a marker is parcelled; the fields are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceResponseErrorModel> = Creator()

        // The response models read an error in place as ServiceResponseErrorModel.createFromParcel.
        fun createFromParcel(parcel: Parcel): ServiceResponseErrorModel = CREATOR.createFromParcel(parcel)
    }

    class Creator : Parcelable.Creator<ServiceResponseErrorModel> {
        override fun createFromParcel(parcel: Parcel): ServiceResponseErrorModel {
            // Reads the marker to keep the parcel position matched to writeToParcel.
            parcel.readInt()
            return ServiceResponseErrorModel()
        }

        override fun newArray(size: Int): Array<ServiceResponseErrorModel?> =
            arrayOfNulls(size)
    }
}
