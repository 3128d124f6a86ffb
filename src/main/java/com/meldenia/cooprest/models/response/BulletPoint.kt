/*
 * Holds an optional bullet type and text and parcels them, with an int flag so that a null type
 * survives the round trip.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class BulletPoint(
    val type: BulletPointType? = null,
    val text: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulletPoint> {
        override fun createFromParcel(parcel: Parcel): BulletPoint {
            // A flag of 0 gives a null type without reading a string; any other flag reads the
            // stored enum name back through valueOf, which throws if no constant matches.
            return BulletPoint(
                parcel.readInt().takeIf { it != 0 }?.let { BulletPointType.valueOf(parcel.readString()!!) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BulletPoint?> {
            return arrayOfNulls(size)
        }
    }
}
