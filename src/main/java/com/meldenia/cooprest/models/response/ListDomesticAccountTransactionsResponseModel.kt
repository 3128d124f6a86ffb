/*
 * Carries a page of domestic account transactions with paging, two-factor and error indicators,
 * and parcels every field by hand. writeToParcel writes the fields in constructor order: the
 * transactions list, hasNext, hasPrevious, twoFaRequired, the errors list, then hasErrors.
 * createFromParcel in CREATOR reads that exact sequence and passes the values to the constructor
 * by position. Adding, removing or reordering a field means changing the writer, the reader and
 * the constructor call together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class ListDomesticAccountTransactionsResponseModel(
   var transactions: List<DomesticTransactionModel>? = null,
   var hasNext: Boolean? = null,
   var hasPrevious: Boolean? = null,
   var twoFaRequired: Boolean? = null,
   var errors: List<ErrorModel>? = null,
   var hasErrors: Boolean? = null

) :JwtBaseResponseModel(), Parcelable {

   // Nullable values are written as a presence flag followed by the value
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Copying the var property into a local lets the compiler smart-cast it to non-null inside
      // the else branch.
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
      // A non-null Boolean takes two ints, flag 1 then 1 for true or 0 for false, while null takes
      // a single 0; for example hasNext = false writes 1, 0 and hasNext = null writes 0.
      hasNext?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
      hasPrevious?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
      twoFaRequired?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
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
      hasErrors?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<ListDomesticAccountTransactionsResponseModel> {
      override fun createFromParcel(parcel: Parcel): ListDomesticAccountTransactionsResponseModel {
         val transactions = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<DomesticTransactionModel>(size)
            repeat(size) { list.add(DomesticTransactionModel.CREATOR.createFromParcel(parcel)) }
            list
         }
         // The second int is read only when the flag is 1, matching the writer's one-or-two-int
         // layout; any nonzero value becomes true.
         val hasNext = if(parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
         val hasPrevious = if(parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
         val twoFaRequired = if(parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
         val errors = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ErrorModel>(size)
            repeat(size) { list.add(ErrorModel.CREATOR.createFromParcel(parcel)) }
            list
         }
         val hasErrors = if(parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
         // Arguments are positional, so their order must match the constructor's parameter list
         // exactly.
         return ListDomesticAccountTransactionsResponseModel(
            transactions, hasNext, hasPrevious, twoFaRequired, errors, hasErrors)
      }

      override fun newArray(size: Int): Array<ListDomesticAccountTransactionsResponseModel?> {
         return arrayOfNulls(size)
      }
   }
}
