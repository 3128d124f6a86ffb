/*
 * Wraps a single Android payload. Its parcel form is exactly the Android's form with no extra
 * fields, so reading and writing both hand the parcel straight to Android at its current position.
 */
package com.meldenia.coopcomponents.adobe

import android.os.Parcel
import android.os.Parcelable

data class Message(val android: Android) : Parcelable {
        constructor(parcel: Parcel) : this(Android.CREATOR.createFromParcel(parcel)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            android.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
}
