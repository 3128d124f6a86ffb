/*
 * Describes the gender step of the online saver journey for analytics, built from the path it was
 * reached by. currentPagePreviousPath comes from getModifiedPreviousPath(1).
 * populatePageAnalyticsData fills the given model with fixed funnel and product values, marking
 * journey step 6. The path is its only state, so writing it to a Parcel and reading it back
 * through CREATOR restores the page.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class GenderAnalyticsPage(private val previousPages: AnalyticsPageName): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.GENDER
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    /**
     * This is overridden here rather than inherited, so the previous path used for this page is
     * the result of getModifiedPreviousPath(1).
     */
    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel){
        model.apply {
            sitesection3 = "funnel"
            sitesection4 = "online saver"
            sitesection5 = "gender"
            journeytype = "online saver application"
            productcategory = "savings"
            productname = "online saver"
            elementctainteraction = "yes"
            productjourneystep6 = "yes"
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GenderAnalyticsPage> {
            override fun createFromParcel(source: Parcel): GenderAnalyticsPage {
                return GenderAnalyticsPage(
                    previousPages = AnalyticsPageName.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<GenderAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written to the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }
}
