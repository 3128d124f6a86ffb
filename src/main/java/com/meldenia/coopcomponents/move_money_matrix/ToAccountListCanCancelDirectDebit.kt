/*
 * Wraps one list of product-category strings, mapped from JSON under the key ProductCategory, and
 * writes it to or reads it from a Parcel as a single string list.
 */
package com.meldenia.coopcomponents.move_money_matrix

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ToAccountListCanCancelDirectDebit(@field:SerializedName("ProductCategory") val productCategory : List<String>):Parcelable {
    companion object CREATOR : Parcelable.Creator<ToAccountListCanCancelDirectDebit> {
        override fun createFromParcel(parcel: Parcel): ToAccountListCanCancelDirectDebit {
            // The !! throws a NullPointerException if the parcel holds a null list here, instead
            // of building an instance.
            return ToAccountListCanCancelDirectDebit(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<ToAccountListCanCancelDirectDebit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(productCategory)
    }
}
