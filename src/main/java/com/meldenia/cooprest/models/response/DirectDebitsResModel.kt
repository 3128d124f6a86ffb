/*
 * Holds a direct debits response: Gson fills the directDebitList and errors JSON keys.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Direct Debits response model
 */
class DirectDebitsResModel : JwtBaseResponseModel(), Parcelable {

    /**
     * The setters are private, so these values come from Gson, which writes the fields directly
     * because SerializedName targets the field.
     */
    @field:SerializedName("directDebitList")
    var directDebitList: List<DirectDebitList>? = null
        private set

    @field:SerializedName("errors")
    var errorsObj: List<ServiceResponseErrorModel>? = null
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectDebitsResModel> {
        override fun createFromParcel(parcel: Parcel): DirectDebitsResModel {
            // Reads the single int that writeToParcel wrote, so the parcel position stays aligned.
            // The returned instance has both lists null.
            parcel.readInt()
            return DirectDebitsResModel()
        }

        override fun newArray(size: Int): Array<DirectDebitsResModel?> {
            return arrayOfNulls(size)
        }
    }


}
