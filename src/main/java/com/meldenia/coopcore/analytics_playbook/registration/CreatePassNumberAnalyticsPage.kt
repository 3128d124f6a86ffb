/*
 * Supplies analytics data for the CREATE_PASSNUMBER registration page. previousPath returns the
 * constructor's AnalyticsPageName, and that value alone is what writeToParcel stores and CREATOR
 * rebuilds from.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class CreatePassNumberAnalyticsPage(private val previousPages: AnalyticsPageName) : RegistrationAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.CREATE_PASSNUMBER
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The page text depends on whatever getReplacementValues returns when this runs, not on a
        // fixed string.
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        model.servicejourneystep5 = "yes"
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<CreatePassNumberAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): CreatePassNumberAnalyticsPage {
            return CreatePassNumberAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CreatePassNumberAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
