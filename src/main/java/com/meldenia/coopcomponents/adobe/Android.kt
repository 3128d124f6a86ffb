/*
 * Packages a push-notification data model with a priority string so the pair can be sent through a
 * Parcel. The parcel constructor reads the nested model first and then the priority, in the same
 * order writeToParcel writes them, so changing one order without the other would misread the
 * parcel.
 */
package com.meldenia.coopcomponents.adobe

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Android(
    val data : AJOPushNotificationDataModel,
    val priority: String
): Parcelable{


    constructor(parcel: Parcel) : this(
        parcelableCreator<AJOPushNotificationDataModel>().createFromParcel(parcel),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeString(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Android> {
        override fun createFromParcel(parcel: Parcel): Android {
            return Android(parcel)
        }

        override fun newArray(size: Int): Array<Android?> {
            return arrayOfNulls(size)
        }
    }

}
