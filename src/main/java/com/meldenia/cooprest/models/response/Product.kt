/*
 * Product model with all fields optional that can be passed between Android components as a
 * Parcelable. Strings are written and read in declaration order, and a null passes through
 * writeString and readString unchanged. Details is written inline after a presence flag, so the
 * reader knows whether to rebuild it.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val id: String?=null,
    val details: Details?= null,
    val name: String?= null,
    val text: String ?=null,
    val webURL: String? = null,
    val serverName: String? = null,
    val productType: String? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A 0 flag marks a missing details, and a 1 flag means its own fields follow directly.
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            details.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(text)
        dest.writeString(webURL)
        dest.writeString(serverName)
        dest.writeString(productType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // The flag read here decides whether Details.CREATOR consumes the next fields;
            // skipping it would misalign every later read.
            override fun createFromParcel(parcel: Parcel): Product = Product(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Details.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }


}
