/*
 * Cancel-scheduled-payment response that carries an optional list of service errors on top of the
 * JWT base response; only that list goes into a Parcel.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CancelScheduledPaymentResModel(
    @SerializedName("errors") val errorsObj: List<ServiceResponseErrorModel>? = null
): JwtBaseResponseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes just 0; a list of two errors writes 1, then 2, then both errors
        // through their own writeToParcel.
        if (errorsObj == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorsObj.size)
            errorsObj.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelScheduledPaymentResModel> {
        override fun createFromParcel(parcel: Parcel): CancelScheduledPaymentResModel {
            // Reads must follow the written order exactly (flag, count, then that many errors), or
            // later reads from the same parcel are misaligned.
            val storedErrorsObj = if (parcel.readInt() == 0) {
                null
            } else {
                val errorsObjSize = parcel.readInt()
                ArrayList<ServiceResponseErrorModel>(errorsObjSize).apply {
                    repeat(errorsObjSize) {
                        add(ServiceResponseErrorModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return CancelScheduledPaymentResModel(storedErrorsObj)
        }

        override fun newArray(size: Int): Array<CancelScheduledPaymentResModel?> {
            return arrayOfNulls(size)
        }
    }
}
