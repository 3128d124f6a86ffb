/*
 * Reports a card-control toggle as a modal layered over another analytics page, recorded as a
 * radio button interaction. The base AnalyticsModalPage populate runs first, then this class adds
 * the interaction type and the lowercased element details, and marks the service journey complete.
 * Parcelling writes the wrapped page and then the details string, and CREATOR reads them back in
 * that order.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.card_controls

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class CardControlToggleAnalyticsModalPage(override val page: AnalyticsEventInterface,
                                          val interactionElementDetails: String): AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Called before the assignments below, so these three fields overwrite any value the base
        // sets for them.
        super.populatePageAnalyticsData(model)
        model.interactionelementtype = "radio button"
        model.interactionelementdetails = interactionElementDetails.lowercase()
        model.servicejourneycomplete = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(interactionElementDetails)
    }

    companion object CREATOR : Parcelable.Creator<CardControlToggleAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): CardControlToggleAnalyticsModalPage {
            return CardControlToggleAnalyticsModalPage(parcel.readParcelable<AnalyticsEventInterface>(CardControlToggleAnalyticsModalPage::class.java.classLoader)!!
            ,   parcel.readString()!! )
        }

        override fun newArray(size: Int): Array<CardControlToggleAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }
}
