package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import json.JsonKey

class ListOfBeneficiariesResModel: JwtBaseResponseModel(), Parcelable {

   @JsonKey("errors")
   var errors: List<ErrorModel> = emptyList()


   @JsonKey("beneficiaries")
   var beneficiariesSet: List<BeneficiariesDataResModel> = emptyList()


   /**
    * Writes only one placeholder int. createFromParcel reads exactly that int and returns a new
    * instance, so change both sides together.
    */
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
