/*
 * Holds the response to creating a domestic payment. It extends JwtBaseResponseModel with errors,
 * the created payment request, service identifier data and a two-factor flag, all filled by Gson
 * from the annotated keys.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CreateDomesticPaymentResModel : JwtBaseResponseModel(), Parcelable {

    @SerializedName("errors")
    var errors: List<ErrorModel> = emptyList()

    @SerializedName("createPaymentRequest")
    var paymentRequestObject: CreatePaymentRequest? = null
    /**
     * Only Gson reflection or this class can set paymentRequestObject.
     */
    private set

    @SerializedName("serviceIdentifierResponseData")
    var serviceIdentifierResponseData: ServiceIdentifierResponseModel? = null

    /**
     * The JSON key starts with a digit, so it cannot be a Kotlin identifier. SerializedName maps
     * it to is2FARequired, which stays false when the key is absent.
     */
    @SerializedName("2FARequired")
    var is2FARequired = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only a marker int, which Creator reads back before it returns a no-arg instance, so
     * none of these fields travel in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<CreateDomesticPaymentResModel> {
        override fun createFromParcel(parcel: Parcel): CreateDomesticPaymentResModel {
            parcel.readInt()
            return CreateDomesticPaymentResModel()
        }

        override fun newArray(size: Int): Array<CreateDomesticPaymentResModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateDomesticPaymentResModel> = Creator()
    }
}
