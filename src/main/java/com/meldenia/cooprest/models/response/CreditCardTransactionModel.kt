/*
 * Holds one credit card transaction as five optional strings and makes it Parcelable.
 * writeToParcel and createFromParcel handle the fields in the same declaration order, from date to
 * merchantCode, so the two methods must stay aligned. Nulls pass through writeString and
 * readString as null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class CreditCardTransactionModel(
    val date: String? = null,
    val amount: String? = null,
    val description: String? = null,
    val countryCode: String? = null,
    val merchantCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(amount)
        parcel.writeString(description)
        parcel.writeString(countryCode)
        parcel.writeString(merchantCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardTransactionModel> {
        /**
         * Reads by position only. Swapping two reads would quietly swap their values, such as the
         * amount landing in date, because all five fields are strings.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardTransactionModel {
            return CreditCardTransactionModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreditCardTransactionModel?> {
            return arrayOfNulls(size)
        }
    }
}
