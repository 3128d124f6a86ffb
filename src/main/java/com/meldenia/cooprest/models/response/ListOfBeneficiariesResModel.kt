/*
 * Holds a response's error list and beneficiary list, mapped by Gson from the JSON keys errors and
 * beneficiaries; its Parcel form is one int, and createFromParcel returns a new instance after
 * reading it.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ListOfBeneficiariesResModel: JwtBaseResponseModel(), Parcelable {

   @SerializedName("errors")
   var errors: List<ErrorModel> = emptyList()


   /**
    * The Kotlin property name differs from the JSON key, so this annotation is what links them;
    * renaming the property leaves the mapping intact.
    */
   @SerializedName("beneficiaries")
   var beneficiariesSet: List<BeneficiariesDataResModel> = emptyList()


   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
   }

   override fun describeContents(): Int = 0

   companion object CREATOR : Parcelable.Creator<ListOfBeneficiariesResModel> {
      override fun createFromParcel(parcel: Parcel): ListOfBeneficiariesResModel {
         parcel.readInt() //Just read dummy integer
         return ListOfBeneficiariesResModel()
      }

      override fun newArray(size: Int): Array<ListOfBeneficiariesResModel?> = arrayOfNulls(size)
   }
}
