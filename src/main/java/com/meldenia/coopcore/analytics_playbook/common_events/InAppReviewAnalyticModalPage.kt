/*
 * Records that an in-app review invitation was shown, as a survey invite with playstore as the
 * interaction details, and parcels the page alone. The base modal page fills the model first, then
 * three fixed values are set, so the output depends only on page.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class InAppReviewAnalyticModalPage(
    override val page: AnalyticsEventInterface
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            interactionelementtype = "surveyinvite"
            interactionelementdetails = "playstore"
            surveyinvite = "yes"
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Only page is written, and createFromParcel reads a single parcelable back, failing the
        // !! check if it is null.
        writeParcelable(page, flags)
    }

    companion object CREATOR : Parcelable.Creator<InAppReviewAnalyticModalPage> {
        override fun createFromParcel(parcel: Parcel): InAppReviewAnalyticModalPage = with(parcel) {
            InAppReviewAnalyticModalPage(
                readParcelable(InAppReviewAnalyticModalPage::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<InAppReviewAnalyticModalPage?> =
            arrayOfNulls(size)
    }
}
