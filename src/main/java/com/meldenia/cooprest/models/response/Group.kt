/*
 * Describes a group with an id, an optional name and prompt, a list of sections, an image and
 * optional customer conditions, and parcels them field by field. writeToParcel and the private
 * constructor must keep the same order: id, name, section count and sections, prompt, then the
 * image and the conditions. The image and the conditions are each preceded by an int flag, 0 for
 * null and 1 for present.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class Group(
        val id: String,
        val name: String? = null,
        val sections: List<Section> = listOf(),
        val prompt: String? = null,
        val imageName: QuestionImage? = QuestionImage.NONE,
        val customerConditions: CustomerConditions? = null
) : Parcelable {

    private constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString(),
        kotlin.run {
            // The count written by writeToParcel sizes the list; a count of zero yields an empty
            // list, never null.
            val size = p.readInt()
            val list = ArrayList<Section>(size)
            for (i in 0 until size) {
                list.add(Section.CREATOR.createFromParcel(p))
            }
            list
        },
        p.readString(),
        kotlin.run {
            // The image is stored by its enum constant name, and valueOf throws if the stored name
            // matches no QuestionImage constant.
            if (p.readInt() == 0) null
            else QuestionImage.valueOf(p.readString()!!)
        },
        kotlin.run {
            if (p.readInt() == 0) null
            else CustomerConditions.CREATOR.createFromParcel(p)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(id)
        p.writeString(name)
        p.writeInt(sections.size)
        sections.forEach {
            it.writeToParcel(p, flags)
        }
        p.writeString(prompt)

        imageName?.let {
            p.writeInt(1)
            p.writeString(it.name)
        } ?: p.writeInt(0)

        customerConditions?.let {
            p.writeInt(1)
            customerConditions.writeToParcel(p, flags)
        } ?: p.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel) = Group(parcel)
            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }
}
