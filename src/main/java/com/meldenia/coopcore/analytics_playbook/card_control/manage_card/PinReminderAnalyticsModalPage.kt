/*
 * Records a tap on the pin-reminder exit button inside a modal, on top of the base modal data for
 * the wrapped page. Only the wrapped page is parceled, so the Creator reads a single parcelable
 * and throws through !! when it is null.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.manage_card

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class PinReminderAnalyticsModalPage(
    override val page: AnalyticsEventInterface
) : AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The base fill runs first, and the three interaction fields below then overwrite whatever
        // it set for them.
        super.populatePageAnalyticsData(model)
        model.interactionelementtype = "exit button"
        model.interactionelementdetails = "pin reminder"
        model.elementctainteraction = "yes"
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
    }

    class Creator : Parcelable.Creator<PinReminderAnalyticsModalPage> {

        override fun createFromParcel(parcel: Parcel): PinReminderAnalyticsModalPage {
            return PinReminderAnalyticsModalPage(
                parcel.readParcelable<AnalyticsEventInterface>(PinReminderAnalyticsModalPage::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PinReminderAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinReminderAnalyticsModalPage> = Creator()
    }
}
