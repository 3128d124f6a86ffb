/*
 * Describes the employment-status step of the online saver journey for analytics, holding only the
 * path it was reached by. Its previous path for naming comes from getModifiedPreviousPath(1).
 * populatePageAnalyticsData writes fixed funnel and product values into the model it is given,
 * marking journey step 7. writeToParcel stores only that path, which CREATOR reads back to rebuild
 * the page.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class EmpStatusAnalyticsPage(private val previousPages: AnalyticsPageName): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.EMPLOYMENT_STATUS
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    /**
     * Changes the passed model in place and returns nothing; fields not assigned here keep
     * whatever values the model already had.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel){
        model.apply {
            sitesection3 = "funnel"
            sitesection4 = "online saver"
            sitesection5 = "employment status"
            journeytype = "online saver application"
            productcategory = "savings"
            productname = "online saver"
            elementctainteraction = "yes"
            productjourneystep7 = "yes"
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<EmpStatusAnalyticsPage> {
            override fun createFromParcel(source: Parcel): EmpStatusAnalyticsPage {
                return EmpStatusAnalyticsPage(
                    previousPages = AnalyticsPageName.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<EmpStatusAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }
}
