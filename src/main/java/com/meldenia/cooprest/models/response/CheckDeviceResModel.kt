/*
 * Check-device response that adds no fields to the JWT base response and parcels only a marker
 * int.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

class CheckDeviceResModel: JwtBaseResponseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No parcelled fields; only a marker value is written
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckDeviceResModel> {
        override fun createFromParcel(parcel: Parcel): CheckDeviceResModel {
            // Reads back the marker so the parcel stays aligned; its value is ignored and a fresh
            // instance is returned.
            parcel.readInt()
            return CheckDeviceResModel()
        }

        override fun newArray(size: Int): Array<CheckDeviceResModel?> {
            return arrayOfNulls(size)
        }
    }
}
