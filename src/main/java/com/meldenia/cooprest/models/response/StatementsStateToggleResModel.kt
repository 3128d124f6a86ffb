/*
 * Holds the result of a paperless-toggle request, with an optional new toggle value and optional
 * errors, and parcels them. The order differs from the state model: togglePaperless comes first
 * and errors second, each behind a presence int.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

class StatementsStateToggleResModel(
    val togglePaperless: Boolean? = null,
    var errors: List<ServiceResponseErrorModel>? = null
) : JwtBaseResponseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run {
            parcel.readInt() != 0
        },
        parcel.readInt().takeIf { it != 0 }?.run {
            // For two errors the parcel holds 1, 2 and then the two error records, and this read
            // must follow the same layout that writeToParcel produces.
            mutableListOf<ServiceResponseErrorModel>().apply {
                parcel.readInt().also { size ->
                    (0 until size).forEach {
                        add(ServiceResponseErrorModel.createFromParcel(parcel))
                    }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        togglePaperless?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        errors?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatementsStateToggleResModel> {
        override fun createFromParcel(parcel: Parcel): StatementsStateToggleResModel =
            StatementsStateToggleResModel(parcel)

        override fun newArray(size: Int): Array<StatementsStateToggleResModel?> =
            arrayOfNulls(size)
    }
}
