/*
 * Holds the customer and digital customer identifiers that Gson fills from a JSON response, on top
 * of JwtBaseResponseModel, and moves them across Android Parcels. writeToParcel writes a marker
 * int and then the two strings. CREATOR reads them back in that same order, so both sides must
 * change together.
 */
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

    // A marker is parcelled, followed by the identifier fields.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(customerId)
        dest.writeString(digitalCustomerId)
    }

    companion object CREATOR : Parcelable.Creator<CustomerIdentifiersResModel> {
        override fun createFromParcel(source: Parcel): CustomerIdentifiersResModel {
            // Skips the marker so the two string reads that follow line up with what was written.
            source.readInt()
            // The rebuilt object gets customerId and digitalCustomerId back
            // in the order they were written.
            val model = CustomerIdentifiersResModel()
            model.customerId = source.readString()
            model.digitalCustomerId = source.readString()
            return model
        }

        override fun newArray(size: Int): Array<CustomerIdentifiersResModel?> {
            return arrayOfNulls(size)
        }
    }

}
