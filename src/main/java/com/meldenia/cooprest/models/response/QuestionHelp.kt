/*
 * Holds the link label, body text and optional image of a question's help entry, and flattens them
 * into an Android Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class QuestionHelp (
    val linkText: String,
    val helpText: String,
    val imageName: QuestionImage? = null
) : Parcelable {
    /**
     * linkText and helpText are read with !!, so a null there throws; the image is read only when
     * its flag is non-zero, and valueOf fails on an unknown name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else QuestionImage.valueOf(parcel.readString()!!),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkText)
        parcel.writeString(helpText)

        // Flag 0 marks no image; flag 1 is followed by the enum name.
        if (imageName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(imageName.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionHelp> {
        override fun createFromParcel(parcel: Parcel): QuestionHelp {
            return QuestionHelp(parcel)
        }

        override fun newArray(size: Int): Array<QuestionHelp?> {
            return arrayOfNulls(size)
        }
    }
}
