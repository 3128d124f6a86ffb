/*
 * Describes the nationality step of the online saver application for analytics. It returns the
 * path it was constructed with as its previous path and reports NATIONALITY as its page. It also
 * overrides currentPagePreviousPath with the journey's getModifiedPreviousPath(1) result.
 * populatePageAnalyticsData marks the step as journey step 11 in the shared model. The constructor
 * argument is the only state, so it is all that gets parceled.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class NationalityStatusAnalyticsPage(private val previousPages: AnalyticsPageName):
    MiteTraAnalyticsJourney(),
    AnalyticsEventInterface {
        override val previousPath: AnalyticsPageName get() = previousPages

        override val currentPage: AnalyticsPage get() = AnalyticsPage.NATIONALITY

        /**
         * Computed on every read rather than stored, so it follows whatever
         * getModifiedPreviousPath returns at that moment.
         */
        override val currentPagePreviousPath: Array<AnalyticsPage> get() = getModifiedPreviousPath(1)

        override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
            model.sitesection3 = "funnel"
            model.sitesection4 = "online saver"
            model.sitesection5 = "nationality"
            model.journeytype = "online saver application"
            model.productcategory = "savings"
            model.productname = "online saver"
            model.elementctainteraction = "yes"
            model.productjourneystep11 = "yes"
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<NationalityStatusAnalyticsPage> {
            // Reads exactly what writeToParcel wrote, one AnalyticsPageName, and wraps it back
            // into a page.
            override fun createFromParcel(parcel: Parcel): NationalityStatusAnalyticsPage {
                return NationalityStatusAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<NationalityStatusAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
