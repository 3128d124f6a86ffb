/*
 * Holds a title, a description and an optional image, and parcels the two strings followed by the
 * image as a 0/1 flag plus its enum constant name.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class HelpText(var title: String? = null,
                    var description: String? = null,
                    var imageName:QuestionImage? = null) : Parcelable {

    private constructor(p: Parcel) : this(
            title = p.readString(),
            description = p.readString(),
            imageName = kotlin.run {
                // Reading mirrors writeToParcel: 0 means no image; otherwise the next string is a
                // QuestionImage name, and valueOf throws if it matches no constant.
                if(p.readInt() == 0){
                    null
                }else{
                    QuestionImage.valueOf(p.readString()!!)
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)

        if(imageName == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeString(imageName?.name!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<HelpText>{
            override fun createFromParcel(p: Parcel?) = HelpText(p!!)
            override fun newArray(size: Int): Array<HelpText?> = arrayOfNulls(size)

        }
    }
}
