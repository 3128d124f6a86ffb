/*
 * Extends a modal analytics page with the details of a radio-button toggle on the manage-card
 * screen, and marks the service journey as complete. It wraps the page it is shown over. The base
 * class fills the model first, and then the interaction fields are set. The wrapped page and the
 * detail text go through a Parcel in that order.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.manage_card

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class ManageCardToggleAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val interactionElementDetails: String
) : AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The base fill runs first so that the three fields set below overwrite anything it wrote
        // to the same properties.
        super.populatePageAnalyticsData(model)
        model.interactionelementtype = "radio button"
        // The detail text is lowercased, so "Freeze Card" is logged as "freeze card".
        model.interactionelementdetails = this.interactionElementDetails.lowercase()
        model.servicejourneycomplete = "yes"
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(interactionElementDetails)
    }

    class Creator : Parcelable.Creator<ManageCardToggleAnalyticsModalPage> {

        override fun createFromParcel(parcel: Parcel): ManageCardToggleAnalyticsModalPage {
            return ManageCardToggleAnalyticsModalPage(
                parcel.readParcelable<AnalyticsEventInterface>(ManageCardToggleAnalyticsModalPage::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ManageCardToggleAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageCardToggleAnalyticsModalPage> = Creator()
    }
}
