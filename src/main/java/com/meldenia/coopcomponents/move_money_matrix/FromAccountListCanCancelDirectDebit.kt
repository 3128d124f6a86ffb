/*
 * Holds the product categories and product codes that qualify an account for one action. Gson
 * reads them from JSON under capitalised keys, and they travel between components as a Parcelable.
 */
package com.meldenia.coopcomponents.move_money_matrix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FromAccountListCanCancelDirectDebit(
    @SerializedName("ProductCategory")
    val productCategory: List<String>,
    @SerializedName("ProductCode")
    val productCode: List<String>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Categories go first, then codes; createFromParcel must read them in this same order.
        dest.writeStringList(productCategory)
        dest.writeStringList(productCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FromAccountListCanCancelDirectDebit> {
        override fun createFromParcel(parcel: Parcel): FromAccountListCanCancelDirectDebit {
            return FromAccountListCanCancelDirectDebit(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<FromAccountListCanCancelDirectDebit?> {
            return arrayOfNulls(size)
        }
    }
}
