/*
 * Receives the create-payment response, which Gson deserializes into fields keyed by the JSON
 * names shown, on top of ApiResponse. Its parcel form carries no field data. writeToParcel writes
 * a single int, and createFromParcel reads that int and returns a new instance with every field
 * left at its default null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import api.ApiResponse
import com.google.gson.annotations.SerializedName

class CreatePaymentResModel :  ApiResponse(), Parcelable {

    @SerializedName("errors")
    var errors: List<Any>? = null
        /**
         * The setters are private, so outside code can read these fields, but only deserialization
         * fills them, since Gson sets fields reflectively.
         */
        private set

    @SerializedName("DateTime")
    var paymentDateTime: DateResponseModel? = null
        private set

    @SerializedName("CreatePaymentResponse")
    var paymentResponse: List<Any>? = null
        private set

    @SerializedName("createPaymentRequest")
    var escapedPaymentRequest: Any? = null
        private set

    @SerializedName("serviceIdentifierResponseData")
    var serviceIdentifierResponseData: List<ServiceIdentifierResponseModel>? = null

    var paymentRequestObject: PaymentRequestObjectModel? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CreatePaymentResModel> {
        override fun createFromParcel(parcel: Parcel): CreatePaymentResModel {
            parcel.readInt()
            return CreatePaymentResModel()
        }

        override fun newArray(size: Int): Array<CreatePaymentResModel?> {
            return arrayOfNulls(size)
        }
    }
}
