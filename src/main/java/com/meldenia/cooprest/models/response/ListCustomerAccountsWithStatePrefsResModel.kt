/*
 * Holds an account list with state preferences and a JwtToken for a response; parceling writes one
 * int, and unparceling reads that int and builds a fresh instance.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import api.ApiResponse

class ListCustomerAccountsWithStatePrefsResModel(): ApiResponse(), Parcelable {
   /**
    * No code here assigns accounts after its null initializer, and it is a val with no constructor
    * parameter.
    */
   val accounts: List<CustomerAccountWithStatePrefs>? = null
   /**
    * token is created eagerly, so it is non-null even on an instance built by createFromParcel.
    */
   var token: JwtToken = JwtToken()

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
   }

   override fun describeContents(): Int = 0

   companion object CREATOR : Parcelable.Creator<ListCustomerAccountsWithStatePrefsResModel> {
      override fun createFromParcel(parcel: Parcel): ListCustomerAccountsWithStatePrefsResModel {
         parcel.readInt() //Just read dummy integer
         return ListCustomerAccountsWithStatePrefsResModel()
      }

      override fun newArray(size: Int): Array<ListCustomerAccountsWithStatePrefsResModel?> = arrayOfNulls(size)
   }
}
