/*
 * Groups six product filters, one for each money-movement action, and makes the group Parcelable
 * by hand. writeToParcel writes the filters in a fixed order, and CREATOR reads them back
 * positionally in that same order, because the parcel carries no field names.
 */
package com.meldenia.coopcomponents.move_money_matrix

import android.os.Parcel
import android.os.Parcelable

data class FromAccountList(
    val canDoBillPayment: FromAccountListCanCancelDirectDebit,
    val canCancelDirectDebit: FromAccountListCanCancelDirectDebit,
    val canDoForeignPayment: FromAccountListCanCancelDirectDebit,
    val canDoFundTransfer: FromAccountListCanCancelDirectDebit,
    val canCreateStandingOrder: FromAccountListCanCancelDirectDebit,
    val canDoOneOffPayment: FromAccountListCanCancelDirectDebit
) : Parcelable {

    /**
     * Each filter writes two string lists, so the parcel receives twelve lists in this exact
     * order, which must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        canDoBillPayment.writeToParcel(dest, flags)
        canCancelDirectDebit.writeToParcel(dest, flags)
        canDoForeignPayment.writeToParcel(dest, flags)
        canDoFundTransfer.writeToParcel(dest, flags)
        canCreateStandingOrder.writeToParcel(dest, flags)
        canDoOneOffPayment.writeToParcel(dest, flags)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FromAccountList> {
        override fun createFromParcel(parcel: Parcel): FromAccountList {
            // The nth read fills the nth constructor parameter; reordering the reads here or the
            // writes above would silently swap filters between actions.
            return FromAccountList(
                FromAccountListCanCancelDirectDebit.CREATOR.createFromParcel(parcel),
                FromAccountListCanCancelDirectDebit.CREATOR.createFromParcel(parcel),
                FromAccountListCanCancelDirectDebit.CREATOR.createFromParcel(parcel),
                FromAccountListCanCancelDirectDebit.CREATOR.createFromParcel(parcel),
                FromAccountListCanCancelDirectDebit.CREATOR.createFromParcel(parcel),
                FromAccountListCanCancelDirectDebit.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FromAccountList?> {
            return arrayOfNulls(size)
        }
    }
}
