/*
 * Records whether a user chose to leave or stay at a leaving-application popup and, optionally,
 * that they exited a product journey. The base modal page fills the model first, then the
 * interaction fields are set from the two flags. Both booleans are written to the parcel as ints,
 * 1 or 0, after the page, and createFromParcel reads them in the same order.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class LeavingApplicationAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val isLeaving: Boolean,
    val isProductJourneyExit: Boolean = false
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            interactionelementtype = "popup leaving application"
            // For example, isLeaving true gives leave and false gives stay.
            interactionelementdetails = if (isLeaving) "leave" else "stay"
            // When the flag is false, exitproductjourney is not cleared and keeps whatever the
            // base call set.
            if(isProductJourneyExit){
                exitproductjourney = "yes"
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(page, flags)
        writeInt(if (isLeaving) 1 else 0)
        writeInt(if (isProductJourneyExit) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LeavingApplicationAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): LeavingApplicationAnalyticsModalPage =
            with(parcel) {
                LeavingApplicationAnalyticsModalPage(
                    readParcelable(LeavingApplicationAnalyticsModalPage::class.java.classLoader)!!,
                    readInt() != 0,
                    readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<LeavingApplicationAnalyticsModalPage?> =
            arrayOfNulls(size)
    }
}
