/*
 * Holds a response's optional error list and credit card transaction list, and moves both through
 * an Android Parcel by hand. writeToParcel writes the errors list first and the transactions list
 * second. Each list is a flag int (0 absent, 1 present), followed when present by a count and each
 * item's own parcel form. createFromParcel in CREATOR reads the same ints in the same order, so
 * the two methods must change together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class ListCreditCardAccountTransactionsResModel(
   var errors: List<ErrorModel>? = null,
   var transactions: List<CreditCardTransactionModel>? = null
) :JwtBaseResponseModel(), Parcelable {

   // Each list is written as a presence flag, then its size and items
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      val errors = this.errors
      if (errors == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(errors.size)
         for (model in errors) {
            model.writeToParcel(parcel, flags)
         }
      }
      val transactions = this.transactions
      if (transactions == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(transactions.size)
         for (model in transactions) {
            model.writeToParcel(parcel, flags)
         }
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<ListCreditCardAccountTransactionsResModel> {
      override fun createFromParcel(parcel: Parcel): ListCreditCardAccountTransactionsResModel {
         // A flag of 0 gives null rather than an empty list, so absent and empty stay distinct
         // after a round trip; an empty list writes 1 then 0 and reads back as an empty ArrayList.
         val errors = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ErrorModel>(size)
            // Each item consumes its own bytes from the parcel, so items must be read in the order
            // written and with the matching creator.
            repeat(size) { list.add(ErrorModel.CREATOR.createFromParcel(parcel)) }
            list
         }
         val transactions = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<CreditCardTransactionModel>(size)
            repeat(size) { list.add(CreditCardTransactionModel.CREATOR.createFromParcel(parcel)) }
            list
         }
         return ListCreditCardAccountTransactionsResModel(errors, transactions)
      }

      override fun newArray(size: Int): Array<ListCreditCardAccountTransactionsResModel?> {
         return arrayOfNulls(size)
      }
   }
}
