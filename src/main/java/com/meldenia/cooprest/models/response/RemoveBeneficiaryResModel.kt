/*
 * Carries the error strings returned when removing a beneficiary, and parcels them as a single
 * string list.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class RemoveBeneficiaryResModel(
    @SerializedName("errors")
    var errors: List<String>? = listOf()
) : JwtBaseResponseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(this.errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<RemoveBeneficiaryResModel> {
        override fun createFromParcel(parcel: Parcel): RemoveBeneficiaryResModel {
            // createStringArrayList reads what writeStringList wrote. A parcelled null list comes
            // back as null; anything else comes back as an ArrayList holding the same strings in
            // the same order.
            return RemoveBeneficiaryResModel(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<RemoveBeneficiaryResModel?> {
            return arrayOfNulls(size)
        }
    }

}
