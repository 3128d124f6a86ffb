/*
 * Carries two nullable strings across a Parcel: writeToParcel writes balanceSlab and then
 * torreVioRate, and CREATOR reads them back in that same order, so the two sides must change
 * together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class ProductTorreVio(
    val balanceSlab: String? = null,
    val torreVioRate: String? = null
) : Parcelable {
    companion object {
        // The models that hold a ProductTorreVio read it in place with ProductTorreVio.createFromParcel.
        fun createFromParcel(parcel: Parcel): ProductTorreVio = CREATOR.createFromParcel(parcel)

        @JvmField
        val CREATOR: Parcelable.Creator<ProductTorreVio> = object : Parcelable.Creator<ProductTorreVio> {
            override fun createFromParcel(source: Parcel): ProductTorreVio {
                // The argument order must match the write order, and a null written with
                // writeString reads back as null.
                return ProductTorreVio(
                    source.readString(),
                    source.readString()
                )
            }
            override fun newArray(size: Int): Array<ProductTorreVio?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero, because the contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(balanceSlab)
    dest.writeString(torreVioRate)
    }
}
