/*
 * Holds a standing-order response that Gson fills from the "standingOrderList" and "errors" keys,
 * and lets the object pass through a Parcel. Writing puts a single int into the parcel, and
 * reading consumes that int before returning an instance built with the no-arg constructor.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StandingOrdersResModel : JwtBaseResponseModel(), Parcelable {

    @SerializedName("standingOrderList")
    val standingOrderList: List<StandingOrderList>? = null

    @SerializedName("errors")
    val errorsObj: List<ServiceResponseErrorModel>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<StandingOrdersResModel> {
        override fun createFromParcel(parcel: Parcel): StandingOrdersResModel {
            // Reading the marker moves the parcel position past exactly what writeToParcel wrote.
            parcel.readInt()
            return StandingOrdersResModel()
        }

        override fun newArray(size: Int): Array<StandingOrdersResModel?> {
            return arrayOfNulls(size)
        }

    }
}
