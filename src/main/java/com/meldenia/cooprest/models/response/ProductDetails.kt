/*
 * Product summary passed between Android components as a Parcelable, with write and read kept in
 * the same field order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class ProductDetails(
    val name: String,
    val eligibleForOverdraft: Boolean,
    val productCode: String,
    val productCat: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name, the overdraft flag as 1 or 0, productCode and productCat, which may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt((if (eligibleForOverdraft) 1 else 0))
        parcel.writeString(productCode)
        parcel.writeString(productCat)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = object : Parcelable.Creator<ProductDetails> {
            // name and productCode are non-null, so !! holds; productCat is read without !!
            // because it can be null.
            override fun createFromParcel(parcel: Parcel) = ProductDetails(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductDetails>(size)
        }
    }


}
