/*
 * Wraps a status string and a results object, and parcels the string first and the results after
 * it, which is the order the private constructor reads them back.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetPostCodeAddressResponseModel(@field:SerializedName("Status") var Status: String = "", @field:SerializedName("Results") var Results: ResultsResponse = ResultsResponse()) : JwtBaseResponseModel(), Parcelable {

    /**
     * The !! on the first read throws if the string read there is null.
     */
    private constructor(p: Parcel): this(
            p.readString()!!,
            ResultsResponse.CREATOR.createFromParcel(p)

    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Status)
        Results.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetPostCodeAddressResponseModel> {
            override fun createFromParcel(p: Parcel) = GetPostCodeAddressResponseModel(p)
            override fun newArray(size: Int): Array<GetPostCodeAddressResponseModel?> = arrayOfNulls(size)
        }
    }
}
