/*
 * Response for cancelling a direct debit that adds an optional error list to the JWT base response
 * and parcels only that list, with a presence flag and a size prefix.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancelDirectDebitResModel(
    @SerializedName("errors") val errorsList: List<ServiceResponseErrorModel>? = null,
) : JwtBaseResponseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout is a presence int (0 for null, 1 otherwise), then the count, then each error in
        // list order; an empty list writes 1 and then 0.
        if (errorsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorsList.size)
            errorsList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelDirectDebitResModel> {
        override fun createFromParcel(parcel: Parcel): CancelDirectDebitResModel {
            // Mirrors that layout: the size read here presizes the ArrayList and sets how many
            // errors are read back.
            val storedErrorsList = if (parcel.readInt() == 0) {
                null
            } else {
                val errorsListSize = parcel.readInt()
                ArrayList<ServiceResponseErrorModel>(errorsListSize).apply {
                    repeat(errorsListSize) {
                        add(ServiceResponseErrorModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return CancelDirectDebitResModel(
                errorsList = storedErrorsList
            )
        }

        override fun newArray(size: Int): Array<CancelDirectDebitResModel?> {
            return arrayOfNulls(size)
        }
    }
}
