/*
 * Holds a customer's three contact numbers, extension, four address lines, post code, country
 * code, country and email as nullable strings, and copies them into an Android Parcel and back.
 * writeToParcel writes the twelve fields in declaration order, and CREATOR reads them back by
 * position into the constructor. Both lists must keep the same order and count.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class UpdateCustomerProfileRequest (
    var contactNumber1:String? = "",
    var contactNumber2:String? = "",
    var contactNumber3:String? = "",
    var contactNumber3Extn:String? = "",
    var addressLine1:String? = "",
    var addressLine2:String? = "",
    var addressLine3:String? = "",
    var addressLine4:String? = "",
    var postCode:String? = "",
    var countryCode:String? = "",
    var country:String?="",
    var emailAddress:String? =  ""
    ):  JwtBaseResponseModel(), Parcelable {

    /**
     * writeString accepts null, so null fields survive the round trip. A field written here but
     * not read back in createFromParcel would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactNumber1)
        parcel.writeString(contactNumber2)
        parcel.writeString(contactNumber3)
        parcel.writeString(contactNumber3Extn)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(addressLine4)
        parcel.writeString(postCode)
        parcel.writeString(countryCode)
        parcel.writeString(country)
        parcel.writeString(emailAddress)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCustomerProfileRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateCustomerProfileRequest {
            // Arguments map by position: the first readString fills contactNumber1 and the twelfth
            // fills emailAddress, matching the write order.
            return UpdateCustomerProfileRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateCustomerProfileRequest?> {
            return arrayOfNulls(size)
        }
    }

}
