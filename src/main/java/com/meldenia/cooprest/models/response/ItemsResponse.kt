/*
 * Holds one address record that Gson fills from the JSON keys named in @SerializedName and that
 * Android passes between components as a Parcelable. writeToParcel writes the thirteen fields in
 * constructor order, and CREATOR.createFromParcel reads them back by position in that same order.
 * Adding, removing or moving a field must therefore change both lists together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemsResponse (
@SerializedName("id")
var id: String = "",
    @SerializedName("isExpandable")
    var isExpandable: Boolean = false,
    @SerializedName("isComplete")
    var isComplete: Boolean = false,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("sid")
    var sid: String = "",
    @SerializedName("premise")
    var premise: String? = null,
    @SerializedName("houseName")
    var houseName: String? = null,
    @SerializedName("street")
    var street: String? = "",
    @SerializedName("districtMajor")
    var districtMajor: String? = "",
    @SerializedName("town")
    var town: String? = "",
    @SerializedName("county")
    var county: String? = "",
    @SerializedName("country")
    var country: String? = "",
    @SerializedName("postcode")
    var postcode: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsResponse> = object :
            Parcelable.Creator<ItemsResponse> {
            override fun createFromParcel(source: Parcel): ItemsResponse {
                // Arguments are read by position. id, sid and postcode are non-null properties, so
                // their writes never carry null and the !! holds, while the nullable address
                // fields may read back as null.
                return ItemsResponse(
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                )
            }

            // Gives the caller an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<ItemsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Booleans travel as ints, 1 for true and 0 for false; on reading, any nonzero value
        // becomes true.
        dest.writeInt((if (isExpandable) 1 else 0))
        dest.writeInt((if (isComplete) 1 else 0))
        dest.writeInt((if (isSelected) 1 else 0))
        dest.writeString(sid)
        dest.writeString(premise)
        dest.writeString(houseName)
        dest.writeString(street)
        dest.writeString(districtMajor)
        dest.writeString(town)
        dest.writeString(county)
        dest.writeString(country)
        dest.writeString(postcode)
    }
}
