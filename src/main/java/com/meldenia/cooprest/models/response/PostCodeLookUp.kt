/*
 * Address lookup item read from JSON that can also be sent between Android components as a
 * Parcelable. writeToParcel writes three flags and then two strings, and CREATOR reads them back
 * in exactly that order. Any change to one side must be mirrored in the other, or fields will
 * shift.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostCodeLookUp(
    @field:SerializedName("isExpandable")
    var isExpandable: Boolean = false,

    @field:SerializedName("isComplete")
    var isComplete: Boolean = false,

    @field:SerializedName("isSelected")
    var isSelected: Boolean = false,

    @field:SerializedName("sid")
    var sid: String = "",

    @field:SerializedName("itemText")
    var itemText: String = ""
) : Parcelable {
    /** A looked-up address given as its one-line text. */
    constructor(fullAddress: String) : this(itemText = fullAddress)

    override fun describeContents() = 0

    /**
     * Each Boolean goes out as 1 or 0, because Parcel has no boolean write here; createFromParcel
     * treats any non-zero int as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isExpandable) 1 else 0)
        dest.writeInt(if (isComplete) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(sid)
        dest.writeString(itemText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostCodeLookUp> = object : Parcelable.Creator<PostCodeLookUp> {
            // The !! reads are sound only because sid and itemText are non-null and so are never
            // written as null.
            override fun createFromParcel(parcel: Parcel) = PostCodeLookUp(
                parcel.readInt() != 0, // isExpandable
                parcel.readInt() != 0, // isComplete
                parcel.readInt() != 0, // isSelected
                parcel.readString()!!, // sid
                parcel.readString()!! // itemText
            )

            override fun newArray(size: Int) = arrayOfNulls<PostCodeLookUp>(size)
        }
    }
}
