/*
 * Reports a failed card-control toggle as a modal over another analytics page. After the base
 * AnalyticsModalPage populate runs, it flags the page error and records the lowercased error
 * message. The wrapped page is parcelled first and the message second, matching the order in which
 * CREATOR reads them.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.card_controls

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class CardControlToggleErrorAnalyticsModalPage (override val page: AnalyticsEventInterface,
                                                val pageErrorMessage: String): AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.pageerror = "yes"
        model.pageerrormessage = pageErrorMessage.lowercase()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(pageErrorMessage)
    }

    companion object CREATOR : Parcelable.Creator<CardControlToggleErrorAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): CardControlToggleErrorAnalyticsModalPage {
            // The wrapped page is read with this class's class loader; !! throws if the parcel
            // yields null for either the page or the message.
            return CardControlToggleErrorAnalyticsModalPage(parcel.readParcelable<AnalyticsEventInterface>(CardControlToggleErrorAnalyticsModalPage::class.java.classLoader)!!
                , parcel.readString()!! )
        }

        override fun newArray(size: Int): Array<CardControlToggleErrorAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }

}
