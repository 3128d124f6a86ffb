/*
 * Holds the fields of a payment request, named for JSON through Gson's SerializedName, and lets
 * the object pass between Android components as a Parcelable. writeToParcel writes the fourteen
 * fields in constructor order, and CREATOR.createFromParcel reads them back by position in that
 * same order. Adding, removing or reordering a field means changing both methods together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreatePaymentRequest(

    @SerializedName("transactionType")
    var transactionType: String? = "",

    @SerializedName("debitSortCode")
    var debitSortCode:String? = "",

    @SerializedName("debitAccountNumber")
    var debitAccountNumber: String? = "",

    @SerializedName("debitAccountType")
    var debitAccountType:String? = "",

    @SerializedName("benSortCode")
    var benSortCode:String? = "",

    @SerializedName("benAccountNumber")
    var benAccountNumber: String? = "",

    @SerializedName("benAccountType")
    var benAccountType:String? = "",

    @SerializedName("benName")
    var benName:String? = "",

    @SerializedName("benRef")
    var benRef:String = "",

    @SerializedName("effectDate")
    var effectDate: String? = "",

    @SerializedName("payAmount")
    var payAmount:String? = "",

    @SerializedName("digitalBeneficiaryId")
    var digitalBeneficiaryId: Int? = 0,

    @SerializedName("visaCardNumber")
    var visaCardNumber:String = "",

    @SerializedName("saveBeneficiary")
    var saveBeneficiary:Boolean = true

): Parcelable {

    /**
     * Strings go out with writeString, which accepts null for the nullable fields. The nullable
     * Int and the Boolean are encoded as ints below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionType)
        parcel.writeString(debitSortCode)
        parcel.writeString(debitAccountNumber)
        parcel.writeString(debitAccountType)
        parcel.writeString(benSortCode)
        parcel.writeString(benAccountNumber)
        parcel.writeString(benAccountType)
        parcel.writeString(benName)
        parcel.writeString(benRef)
        parcel.writeString(effectDate)
        parcel.writeString(payAmount)
        // Presence flag, followed by the value when present
        val beneficiaryId = digitalBeneficiaryId
        // A null id writes only the flag 0. A value such as 42 writes 1 and then 42, so the reader
        // takes one or two ints.
        if (beneficiaryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(beneficiaryId)
        }
        parcel.writeString(visaCardNumber)
        // true becomes 1 and false becomes 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (saveBeneficiary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreatePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): CreatePaymentRequest {
            // Arguments follow writeToParcel's order. benRef and visaCardNumber are non-null
            // properties, so their reads are asserted with !!. The conditional reads the presence
            // flag first and reads the id only when the flag is nonzero.
            return CreatePaymentRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreatePaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
