/*
 * Records a tap on the call us button in a modal and parcels the page together with the comingFrom
 * string. The base modal page fills the model first, then this class adds the button interaction
 * and CTA fields. The parcel holds the page and then comingFrom, and createFromParcel reads them
 * back in that order.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.enum_.NavigatingFromEnum

open class CallUsAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val comingFrom: String,
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            interactionelementtype = "button"
            interactionelementdetails = "call us"
            elementctainteraction = "yes"
            // The service journey is marked complete only when comingFrom equals the VCC key. In
            // every other case the field keeps whatever the base call set.
            if(comingFrom == NavigatingFromEnum.VCC.key) {
                servicejourneycomplete = "yes"
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(page, flags)
        writeString(comingFrom)
    }

    companion object CREATOR : Parcelable.Creator<CallUsAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): CallUsAnalyticsModalPage = with(parcel) {
            // comingFrom is non-null, so a null string read here fails the !! check.
            CallUsAnalyticsModalPage(
                readParcelable(CallUsAnalyticsModalPage::class.java.classLoader)!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<CallUsAnalyticsModalPage?> =
            arrayOfNulls(size)
    }
}
