/*
 * Response model carrying an optional list of ServiceResponseErrorModel entries, parcelled as a
 * presence flag, then a count, then each error in turn. writeToParcel does not write the inherited
 * token, so a parcelled copy comes back with a default JwtToken.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class KeepAliveSessionResponseModel(
    var errors: List<ServiceResponseErrorModel>? = null
) : JwtBaseResponseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KeepAliveSessionResponseModel> {
            override fun createFromParcel(parcel: Parcel) = KeepAliveSessionResponseModel(
                if (parcel.readInt() == 0) null else mutableListOf<ServiceResponseErrorModel>().apply {
                    repeat(parcel.readInt()) {
                        // Each element is read by ServiceResponseErrorModel.CREATOR, so that read
                        // must consume exactly what its writeToParcel wrote, or every later
                        // element misaligns.
                        add(ServiceResponseErrorModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int) =
                arrayOfNulls<KeepAliveSessionResponseModel>(size)
        }
    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors!!.size)
            errors!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
