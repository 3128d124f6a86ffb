/*
 * Carries a customer's product list and alternate group id through Android parcels, with CREATOR
 * reading the fields in the order writeToParcel writes them.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class CustomerConditions(
    val hasProducts: List<String>? = null,

    val alternateGroupId: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a length marker that createStringArrayList turns back into
        // null, so absent and empty lists stay distinct.
        dest.writeStringList(hasProducts)
        dest.writeString(alternateGroupId)
    }

    companion object CREATOR : Parcelable.Creator<CustomerConditions> {
        override fun createFromParcel(parcel: Parcel): CustomerConditions {
            return CustomerConditions(
                parcel.createStringArrayList(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CustomerConditions?> {
            return arrayOfNulls(size)
        }
    }
}
