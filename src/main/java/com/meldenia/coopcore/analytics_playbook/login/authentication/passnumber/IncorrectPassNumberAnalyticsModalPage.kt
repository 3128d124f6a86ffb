/*
 * Describes a popup about an incorrect pass number for analytics, wrapping the page it appears on,
 * the popup text and the optional action the user took. The model gets popup element fields, with
 * the message as the viewed details and the action's type in the interaction details.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class IncorrectPassNumberAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val popupMessage: String,
    val actionClicked: IncorrectPassNumberInteraction?
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.interactionelementtype = "popup"
        // With no action the interpolation prints the word null, giving "incorrect passnumber
        // null".
        model.interactionelementdetails = "incorrect passnumber ${actionClicked?.type}"
        model.viewedelementtype = "popup"
        model.viewedelementdetails = popupMessage
        model.elementviewpopup = "yes"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(popupMessage)
        // The nullable enum is written as a flag: 1 followed by the constant's name, or 0 alone,
        // so the reader knows whether a name follows.
        actionClicked?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<IncorrectPassNumberAnalyticsModalPage> {
        /**
         * valueOf throws if the stored name does not match an IncorrectPassNumberInteraction
         * constant.
         */
        override fun createFromParcel(parcel: Parcel) =
            IncorrectPassNumberAnalyticsModalPage(
                parcel.readParcelable<Parcelable>(
                    IncorrectPassNumberAnalyticsModalPage::class.java.classLoader
                ) as AnalyticsEventInterface,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IncorrectPassNumberInteraction.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<IncorrectPassNumberAnalyticsModalPage>(size)
    }
}
