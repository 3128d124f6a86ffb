/*
 * Describes the incorrect pass number dialog for analytics, holding the page it sits over, the
 * dialog message and the optional button that was pressed. Besides the popup view fields, it flags
 * a page error and reuses the message as the error text, so the same string lands in both viewed
 * details and page error message.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class IncorrectPassNumberDialogAnalyticsModal(
    override val page: AnalyticsEventInterface,
    val popupMessage: String,
    val actionButtonText: IncorrectPassNumberDialogInteraction?
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.interactionelementtype = "popup"
        model.viewedelementtype = "popup"
        model.viewedelementdetails = popupMessage
        model.elementviewpopup = "yes"
        // Stays null when no button is known, unlike IncorrectPassNumberAnalyticsModalPage, which
        // builds a string even then.
        model.interactionelementdetails = actionButtonText?.type
        model.pageerrormessage = popupMessage
        model.pageerror = "yes"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(popupMessage)
        // A presence flag is written before the enum name; createFromParcel reads the flag first
        // and reads a name only when the flag is not 0.
        actionButtonText?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<IncorrectPassNumberDialogAnalyticsModal> {
        override fun createFromParcel(parcel: Parcel) =
            IncorrectPassNumberDialogAnalyticsModal(
                parcel.readParcelable<Parcelable>(
                    IncorrectPassNumberDialogAnalyticsModal::class.java.classLoader
                ) as AnalyticsEventInterface,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IncorrectPassNumberDialogInteraction.valueOf(
                    parcel.readString()!!
                )
            )

        override fun newArray(size: Int) = arrayOfNulls<IncorrectPassNumberDialogAnalyticsModal>(size)
    }
}
