/*
 * Describes the online saver summary screen to analytics. It reports SUMMARY as the current page,
 * returns the previous path passed in at construction, and writes a fixed set of site section,
 * journey and product fields into the model. The previous path is the only state, and it is all
 * that goes into and comes back out of a Parcel.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

/**
 * Summary application journey page
 */
class SummaryAnalyticsPage(private val previousPages: AnalyticsPageName): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    // Analytics Current Page track
    override val currentPage get() = AnalyticsPage.SUMMARY

    // Analytics Previous Page track
    override val previousPath: AnalyticsPageName get() = previousPages

    /**
     * Writes these eight fields with constant values on every call, so repeated calls give the
     * same model. productjourneystep1 is the only step flag set here.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "online saver"
        model.sitesection5 = "summary"
        model.journeytype = "online saver application"
        model.productcategory = "savings"
        model.productname = "online saver"
        model.elementctainteraction = "yes"
        model.productjourneystep1 = "yes"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The previous path is the single value stored; createFromParcel below must read it back
        // in the same way.
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR: Parcelable.Creator<SummaryAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): SummaryAnalyticsPage {
            // Rebuilds the page from the one AnalyticsPageName written by writeToParcel.
            return SummaryAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SummaryAnalyticsPage?> = Array(size) {null}
    }

}
