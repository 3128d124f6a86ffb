package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import fp.c_2

class ServiceResponseErrorModel : Parcelable {

    @c_2("messageId")
    var messageId: String? = null
        private set

    /**
     * Element types are not fixed by List<Any>, and this list is never parcelled.
     */
    @c_2("params")
    var params: List<Any>? = null
        private set

    @c_2("severity")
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
    }

    class Creator : Parcelable.Creator<ServiceResponseErrorModel> {
        override fun createFromParcel(parcel: Parcel): ServiceResponseErrorModel {
            // The marker is read and discarded to match writeToParcel. messageId, params and
            // severity are always null after unparcelling.
            parcel.readInt()
            return ServiceResponseErrorModel()
        }

        override fun newArray(size: Int): Array<ServiceResponseErrorModel?> =
            arrayOfNulls(size)
    }
}
