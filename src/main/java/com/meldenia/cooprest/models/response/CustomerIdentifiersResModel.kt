package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CustomerIdentifiersResModel : JwtBaseResponseModel(), Parcelable {
    @field:SerializedName("customerId")
    var customerId: String? = null

    @field:SerializedName("digitalCustomerId")
    var digitalCustomerId: String? = null

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the identifier fields are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CustomerIdentifiersResModel> {
        override fun createFromParcel(source: Parcel): CustomerIdentifiersResModel {
            // Consumes the marker int so the parcel position matches what writeToParcel wrote.
            source.readInt()
            // The rebuilt object always has customerId and digitalCustomerId null, because neither
            // is read from the parcel.
            return CustomerIdentifiersResModel()
        }

        override fun newArray(size: Int): Array<CustomerIdentifiersResModel?> {
            return arrayOfNulls(size)
        }
    }

}
