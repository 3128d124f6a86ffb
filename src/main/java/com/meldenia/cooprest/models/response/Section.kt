/*
 * Models a section of questions that can be shown or hidden, and carries it across Android
 * parcels. writeToParcel writes the id, the name, the question count, each question and a
 * visibility int. Creator reads them back in that same order, so the two sides must change
 * together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class Section(
    val id: String,
    val name: String? = null,
    val questions: List<Question> = emptyList(),
    var isVisible: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(questions.size)
        // Questions go in back to back with no separator, so reading depends on the count written
        // just before them.
        questions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = Creator()
    }

    class Creator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            // id is non-null in the model, so a null string at this position throws here.
            val id       = parcel.readString()!!
            val name     = parcel.readString()
            val qCount   = parcel.readInt()
            val questions = ArrayList<Question>(qCount)
            repeat(qCount) {
                questions.add(Question.CREATOR.createFromParcel(parcel))
            }
            // Any nonzero int reads as visible, though writeToParcel only writes 1 or 0.
            val isVisible = parcel.readInt() != 0
            return Section(id, name, questions, isVisible)
        }
        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }
}
