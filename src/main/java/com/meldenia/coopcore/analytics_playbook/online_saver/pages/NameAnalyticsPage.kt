/*
 * Describes the name step of the online saver journey for analytics, built from the path it was
 * reached by. Its currentPagePreviousPath is getModifiedPreviousPath(1). populatePageAnalyticsData
 * sets fixed funnel and product values on the given model, marking journey step 5. The path is the
 * only state, written by writeToParcel and read back by CREATOR.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class NameAnalyticsPage(private val previousPages: AnalyticsPageName): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.NAME
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    /**
     * Only the listed fields are assigned, on the model passed in; the other journey step flags
     * and fields are left as they were.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel){
        model.apply {
            sitesection3 = "funnel"
            sitesection4 = "online saver"
            sitesection5 = "name"
            journeytype = "online saver application"
            productcategory = "savings"
            productname = "online saver"
            elementctainteraction = "yes"
            productjourneystep5 = "yes"
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<NameAnalyticsPage> {
            override fun createFromParcel(source: Parcel): NameAnalyticsPage {
                return NameAnalyticsPage(
                    previousPages = AnalyticsPageName.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<NameAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The path is delegated to its own writeToParcel, matching the AnalyticsPageName.CREATOR read
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }
}
