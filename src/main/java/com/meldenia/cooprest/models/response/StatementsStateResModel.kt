/*
 * Reports the paperless-statement state as an error list and two optional flags, and parcels them.
 * Each field is preceded by a presence int, 0 for null or 1 followed by the data, and errors,
 * enableToggle and currentState are written and read in that fixed order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

class StatementsStateResModel(
    var errors: List<ServiceResponseErrorModel>? = null,
    val enableToggle: Boolean? = true,
    val currentState: Boolean? = true
) : JwtBaseResponseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run {
            mutableListOf<ServiceResponseErrorModel>().apply {
                parcel.readInt().also { size ->
                    (0 until size).forEach {
                        add(ServiceResponseErrorModel.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        errors?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        enableToggle?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        currentState?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatementsStateResModel> {
        override fun createFromParcel(parcel: Parcel): StatementsStateResModel =
            StatementsStateResModel(parcel)

        override fun newArray(size: Int): Array<StatementsStateResModel?> = arrayOfNulls(size)
    }
}
