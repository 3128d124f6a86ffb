/*
 * Holds optional detail content and parcels it by hand: eligibility lists keyed by string,
 * documents, bullet points, requirements, examples, URLs and headings. writeToParcel and
 * createFromParcel must walk the fields in the same fixed order. Each nullable map or object list
 * is written as a 0/1 presence flag, then a count, then its entries. Plain strings and the
 * requirements list rely on Parcel's own null encoding.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Details(val eligibility: HashMap<String, List<String>>? = null,
                   val documents: List<Document>? = null,
                   val questionFormURL: String? = null,
                   val bulletPoints: List<BulletPoint>? = null,
                   val requirements: List<String>? = null,
                   val submissionURL: String? = null,
                   val examples: List<Example>? = null,
                   val strapline: String? = null,
                   val headline: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: {"age": ["18+"]} writes 1, then 1, then "age", then the string list, while null
        // writes a single 0. An empty map writes 1, 0 and is read back as an empty map, not null.
        if(eligibility == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            dest.writeInt(eligibility.size)
            eligibility.forEach { (k,v) ->
                dest.writeString(k)
                dest.writeStringList(v)
            }
        }
        if(documents == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            dest.writeInt(documents.size)
            // Each Document writes itself inline with no per-item flag, so the reader must consume
            // exactly what each item wrote.
            documents.forEach { doc -> doc.writeToParcel(dest, flags) }
        }
        // questionFormURL sits between documents and bulletPoints on both sides, and Parcel
        // strings carry their own null marker.
        dest.writeString(questionFormURL)
        if(bulletPoints == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            dest.writeInt(bulletPoints.size)
            bulletPoints.forEach { item -> item.writeToParcel(dest, flags) }
        }
        // This list has no presence flag because writeStringList encodes null itself and
        // createStringArrayList restores it.
        dest.writeStringList(requirements)
        dest.writeString(submissionURL)
        if(examples == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            dest.writeInt(examples.size)
            examples.forEach { item -> item.writeToParcel(dest, flags) }
        }
        dest.writeString(strapline)
        dest.writeString(headline)
    }

    companion object CREATOR : Parcelable.Creator<Details> {
        override fun createFromParcel(parcel: Parcel): Details {
            // The named arguments are evaluated in the order they appear, which matches the write
            // order, so each read lands on the right field. Reordering them would misread the
            // parcel.
            return Details(
                    eligibility = if(parcel.readInt() == 0) { null } else { HashMap<String, List<String>>().apply {
                        (0 until parcel.readInt()).forEachIndexed { _, _ ->
                            put(parcel.readString() as String, parcel.createStringArrayList() as ArrayList<String>)
                        }
                    } },
                    documents = if(parcel.readInt() == 0) { null }  else { ArrayList<Document>().apply {
                        (0 until parcel.readInt()).forEachIndexed { _, _ ->
                            add(parcelableCreator<Document>().createFromParcel(parcel))
                        }
                    } },
                    questionFormURL = parcel.readString(),
                    bulletPoints = if(parcel.readInt() == 0) { null }  else { ArrayList<BulletPoint>().apply {
                        (0 until parcel.readInt()).forEachIndexed { _, _ ->
                            add(BulletPoint.createFromParcel(parcel))
                        }
                    } },
                    requirements = parcel.createStringArrayList(),
                    submissionURL = parcel.readString(),
                    examples = if(parcel.readInt() == 0) { null }  else { ArrayList<Example>().apply {
                        (0 until parcel.readInt()).forEachIndexed { _, _ ->
                            add(Example.createFromParcel(parcel))
                        }
                    } },
                    strapline = parcel.readString(),
                    headline = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Details?> {
            return arrayOfNulls(size)
        }
    }


}
