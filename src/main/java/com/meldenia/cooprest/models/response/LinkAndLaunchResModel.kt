/*
 * Gson response model extending ApiResponse that carries lists of ServiceIdentifierResponseModel
 * and linkAndLaunchResponseModel entries. Its parcel form is one int marker: writeToParcel writes
 * 1, and createFromParcel reads and discards it, returning an instance whose two lists are null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import api.ApiResponse
import com.google.gson.annotations.SerializedName

class LinkAndLaunchResModel : ApiResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<LinkAndLaunchResModel> {
        override fun createFromParcel(parcel: Parcel): LinkAndLaunchResModel {
            parcel.readInt()
            return LinkAndLaunchResModel()
        }

        override fun newArray(size: Int): Array<LinkAndLaunchResModel?> {
            return arrayOfNulls(size)
        }
    }


    @SerializedName("serviceIdentifierResponseData")
    var serviceIdentifierResponseData: List<ServiceIdentifierResponseModel>? = null


    @SerializedName("linkAndLaunchResponse")
    var linkAndLaunchResponse: List<linkAndLaunchResponseModel>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

}
