/*
 * Wraps the WriteMTSLogResponse list returned by a log-writing call and extends ApiResponse, so it
 * can be passed wherever that base type is expected. Gson fills the list through its
 * @field:SerializedName key, and the property is publicly settable. Parcelling writes a single
 * int, and the creator reads it back before returning a new instance with the list null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import api.ApiResponse
import com.google.gson.annotations.SerializedName

class WriteMTSLogsResModel : ApiResponse(), Parcelable {

    @field:SerializedName("WriteMTSLogResponse")
    var WriteMTSLogResponse: List<WriteMTSLogsModel>? = null

    override fun describeContents(): Int {
        return 0
    }

    // No fields are parcelled; only a marker value is written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WriteMTSLogsResModel> = object : Parcelable.Creator<WriteMTSLogsResModel> {
            override fun createFromParcel(parcel: Parcel): WriteMTSLogsResModel {
                parcel.readInt()
                return WriteMTSLogsResModel()
            }

            override fun newArray(size: Int): Array<WriteMTSLogsResModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
