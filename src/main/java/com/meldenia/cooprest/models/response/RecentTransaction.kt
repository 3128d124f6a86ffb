/*
 * Holds one transaction's date, amount, description and credit flag, and flattens it into an
 * Android Parcel and back in the same field order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.math.BigDecimal
import java.util.Date

data class RecentTransaction(
    val date: Date? = null,
    val amount: BigDecimal? = null,
    val description: String? = null,
    val credit: Boolean? = false
) : Parcelable {

    /**
     * Date and BigDecimal go through writeSerializable, which accepts null. The credit flag uses
     * the two-int layout so that null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeSerializable(amount)
        parcel.writeString(description)
        // A leading 0 marks a null credit flag; otherwise 1 followed by the value
        if (credit == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (credit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<RecentTransaction?> {
        override fun createFromParcel(parcel: Parcel): RecentTransaction {
            // Reads the fields in the order they were written. The first int decides whether a
            // second follows: 1 then 0 rebuilds credit = false, while a lone 0 gives null.
            return RecentTransaction(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecentTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
