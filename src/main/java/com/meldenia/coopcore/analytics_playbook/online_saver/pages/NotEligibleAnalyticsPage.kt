/*
 * Describes the not-eligible popup in the online saver application for analytics, shown with the
 * message that the applicant must be 16. Unlike pages that only report a previous path, it builds
 * its own current path. That path is the journey's modified previous path with NOT_ELIGIBLE
 * appended, together with the journey's replacement values. Only the constructor's previous path
 * is parceled; everything else is rebuilt from constants and journey helpers.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class NotEligibleAnalyticsPage(private val previousPages: AnalyticsPageName):
    MiteTraAnalyticsJourney(),
    AnalyticsEventInterface {
        override val previousPath: AnalyticsPageName get() = previousPages

        override val currentPage: AnalyticsPage get() = AnalyticsPage.NOT_ELIGIBLE

        /**
         * Adding an element to an array gives a new array with that element last. So if
         * getModifiedPreviousPath(1) returns [A, B], the path becomes [A, B, NOT_ELIGIBLE]. It is
         * recomputed on each read.
         */
        override val currentPath: AnalyticsPageName get() = AnalyticsPageName(
            getModifiedPreviousPath(1) + currentPage,
            getReplacementValues()
        )

        override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
            model.sitesection3 = "funnel"
            model.sitesection4 = "online saver"
            model.sitesection5 = "not eligible"
            // Records the popup as the viewed element, with its text as the element details.
            model.viewedelementtype = "popup"
            model.viewedelementdetails = "you need to be 16 to apply for this account"
            model.journeytype = "online saver application"
            model.productcategory = "savings"
            model.productname = "online saver"
            model.elementctainteraction = "yes"
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<NotEligibleAnalyticsPage> {
            override fun createFromParcel(parcel: Parcel): NotEligibleAnalyticsPage {
                return NotEligibleAnalyticsPage(
                    AnalyticsPageName.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<NotEligibleAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
