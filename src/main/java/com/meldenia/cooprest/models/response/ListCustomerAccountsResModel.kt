/*
 * Keeps three optional customer account lists for a response; its Parcel form is a single int,
 * which createFromParcel reads back before returning a new instance.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import api.ApiResponse

class ListCustomerAccountsResModel: ApiResponse(), Parcelable {

   /**
    * customerAccounts starts as an empty list while the to and from lists start as null, so
    * callers see different defaults for these fields.
    */
   var customerAccounts: List<CustomerAccount>? = emptyList()
   var customerAccountsTo: List<CustomerAccount>? = null
   var customerAccountsFrom: List<CustomerAccount>? = null

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
   }

   override fun describeContents(): Int = 0

   companion object CREATOR : Parcelable.Creator<ListCustomerAccountsResModel> {
      override fun createFromParcel(parcel: Parcel): ListCustomerAccountsResModel {
         parcel.readInt() //Just read dummy integer
         // Nothing beyond the one int is read, so the returned instance carries its default field
         // values.
         return ListCustomerAccountsResModel()
      }

      override fun newArray(size: Int): Array<ListCustomerAccountsResModel?> = arrayOfNulls(size)
   }
}
