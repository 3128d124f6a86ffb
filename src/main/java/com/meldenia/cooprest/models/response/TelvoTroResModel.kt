/*
 * Holds a response with request parameters, Data, Links and Meta sections plus an errors list,
 * which Gson maps from both capitalized and lower-case JSON keys. Setters on the four sections are
 * private, so only deserialization fills them.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import api.ApiResponse

class TelvoTroResModel : ApiResponse(), Parcelable {

    @SerializedName("requestParameters")
    var requestParameters: RequestParametersResModel? = null
        private set

    @SerializedName("Data")
    var data: DataResModel? = null
        private set

    @SerializedName("Links")
    var links: LinksResModel? = null
        private set

    @SerializedName("Meta")
    var meta: MetaResModel? = null
        private set

    /**
     * Defaults to an empty list when the errors key is missing.
     */
    @SerializedName("errors")
    var error: List<ErrorModel> = emptyList()
    /**
     * token has no SerializedName, so Gson matches it by its field name, and it otherwise keeps a
     * fresh JwtToken.
     */
    var token: JwtToken = JwtToken()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the same single marker int scheme as the Creator below, so the sections, errors and
     * token are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<TelvoTroResModel> {
        override fun createFromParcel(parcel: Parcel): TelvoTroResModel {
            parcel.readInt()
            return TelvoTroResModel()
        }

        override fun newArray(size: Int): Array<TelvoTroResModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelvoTroResModel> = Creator()
    }
}
