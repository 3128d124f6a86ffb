/*
 * Holds a link text and an optional list of help texts. It parcels the string, then a 0/1 presence
 * flag, then the count and each HelpText. The private constructor reads in that same order, so a
 * null list and an empty list stay distinct after a round trip.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class Help(var linkText: String? = null,
                var sections: MutableList<HelpText>? = null) : Parcelable {

    private constructor(p: Parcel) : this(
            linkText = p.readString(),
            sections = kotlin.run {
                // A flag of 0 restores null; a flag of 1 followed by a count of 0 restores an
                // empty list.
                if(p.readInt() == 0){
                    null
                }else{
                    val size = p.readInt()
                    val list = ArrayList<HelpText>(size)
                    for (i in 0 until size) {
                        list.add(HelpText.CREATOR.createFromParcel(p))
                    }
                    list
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkText)
        sections?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { text ->
                text.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<Help>{
            // A null parcel is rejected here with a NullPointerException through !!.
            override fun createFromParcel(p: Parcel?) = Help(p!!)
            override fun newArray(size: Int): Array<Help?> = arrayOfNulls(size)
        }

    }
}
