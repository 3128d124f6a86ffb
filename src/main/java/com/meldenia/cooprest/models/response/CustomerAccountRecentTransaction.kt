/*
 * Pairs an account with its optional recent transactions and flattens both into a Parcel. The
 * account always comes first. Then comes a flag, and when the list is present, its size and each
 * transaction in turn. Creator reads back exactly this sequence, so the two methods must change
 * together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class CustomerAccountRecentTransaction(
        val account: Account,
        val recentTransactions: List<RecentTransaction>? = null
) : Parcelable {

    // The list is written after a presence flag, followed by its size and items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        account.writeToParcel(dest, flags)
        if (recentTransactions == null) {
            dest.writeInt(0)
            // The early return means no size is written for a null list, and the reader stops
            // after the 0 flag.
            return
        }
        dest.writeInt(1)
        // The reader takes this count to know how many items follow: writing 3 here makes Creator
        // read exactly 3 transactions.
        dest.writeInt(recentTransactions.size)
        for (transaction in recentTransactions) {
            transaction.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomerAccountRecentTransaction> {
        override fun createFromParcel(parcel: Parcel): CustomerAccountRecentTransaction {
            // The account is read before the flag because writeToParcel writes it first.
            val account = Account.CREATOR.createFromParcel(parcel)
            val list: ArrayList<RecentTransaction>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is sized to the count up front. A list written with size 0 comes back
                // empty, not null.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(RecentTransaction.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return CustomerAccountRecentTransaction(account, list)
        }

        override fun newArray(size: Int): Array<CustomerAccountRecentTransaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // The models that hold a CustomerAccountRecentTransaction read it in place with CustomerAccountRecentTransaction.createFromParcel.
        fun createFromParcel(parcel: Parcel): CustomerAccountRecentTransaction = CREATOR.createFromParcel(parcel)

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerAccountRecentTransaction> = Creator()
    }
}
