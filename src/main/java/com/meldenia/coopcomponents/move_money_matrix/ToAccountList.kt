/*
 * Holds six product-category lists, one for each kind of money movement, and passes the whole set
 * through an Android Parcel. Every field has the same list wrapper type. Both reading and writing
 * hand off to that type's own parcel code, so one ToAccountList takes up six string-list entries
 * in a row.
 */
package com.meldenia.coopcomponents.move_money_matrix

import android.os.Parcel
import android.os.Parcelable

data class ToAccountList(val canDoBillPayment: ToAccountListCanCancelDirectDebit,
                         val canCancelDirectDebit: ToAccountListCanCancelDirectDebit,
                         val canDoForeignPayment: ToAccountListCanCancelDirectDebit,
                         val canDoFundTransfer: ToAccountListCanCancelDirectDebit,
                         val canCreateStandingOrder: ToAccountListCanCancelDirectDebit,
                         val canDoOneOffPayment: ToAccountListCanCancelDirectDebit):Parcelable {
    companion object CREATOR : Parcelable.Creator<ToAccountList> {

        /**
         * Reads the six entries in the order writeToParcel writes them: bill payment, direct debit
         * cancel, foreign, fund transfer, standing order, one-off. The constructor arguments are
         * positional, so changing the order on only one side swaps the lists without any error.
         */
        override fun createFromParcel(parcel: Parcel): ToAccountList {
            return ToAccountList(
                    ToAccountListCanCancelDirectDebit.createFromParcel(parcel),
                    ToAccountListCanCancelDirectDebit.createFromParcel(parcel),
                    ToAccountListCanCancelDirectDebit.createFromParcel(parcel),
                    ToAccountListCanCancelDirectDebit.createFromParcel(parcel),
                    ToAccountListCanCancelDirectDebit.createFromParcel(parcel),
                    ToAccountListCanCancelDirectDebit.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ToAccountList?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        canDoBillPayment.writeToParcel(parcel, flags)
        canCancelDirectDebit.writeToParcel(parcel, flags)
        canDoForeignPayment.writeToParcel(parcel, flags)
        canDoFundTransfer.writeToParcel(parcel, flags)
        canCreateStandingOrder.writeToParcel(parcel, flags)
        canDoOneOffPayment.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
