/*
 * Bundles an optional customer, optional recent transactions and a JwtToken, and parcels them in
 * that order. The customer and the list each sit behind a 0/1 flag, and the list also behind a
 * count. The token is always written with no flag. createFromParcel reads the same sequence and
 * hands each part to its type's createFromParcel.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class AccountResModel(
    val customer: Customer? = null,
    val customerAccountRecentTransactions: List<CustomerAccountRecentTransaction>? = null,
    var token: JwtToken = JwtToken(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customer!!.writeToParcel(dest, flags)
        }
        if (customerAccountRecentTransactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customerAccountRecentTransactions!!.size)
            customerAccountRecentTransactions!!.forEach { it.writeToParcel(dest, flags) }
        }
        // The token is non-null, so no flag precedes it and JwtToken.createFromParcel reads it
        // directly.
        token.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AccountResModel> {
        override fun createFromParcel(parcel: Parcel): AccountResModel {
            // Arguments are evaluated left to right, which keeps the reads in the order
            // writeToParcel wrote them.
            return AccountResModel(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Customer.createFromParcel(parcel)
                },
                if (parcel.readInt() != 0) {
                    // For three transactions the stream holds 1, 3, then the three items.
                    val size = parcel.readInt()
                    val alist = ArrayList<CustomerAccountRecentTransaction>(size)
                    for (i in 0 until size) {
                        alist.add(CustomerAccountRecentTransaction.createFromParcel(parcel))
                    }
                    alist
                } else {
                    null
                },
                JwtToken.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<AccountResModel?> {
            return Array(size, { null })
        }
    }
}
