/*
 * Supplies analytics data for the PREVIOUS_APP_USER registration page and can be parcelled through
 * its one AnalyticsPageName field. Unlike the other registration pages here, it does not override
 * currentPagePreviousPath, so that value comes from the inherited definition.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class PreviousAppUserAnalyticsPage(private val previousPages: AnalyticsPageName): RegistrationAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.PREVIOUS_APP_USER
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        // Marks the preamble, the same flag ExistingCustomerAnalyticsPage sets.
        model.servicejourneypreamble = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PreviousAppUserAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): PreviousAppUserAnalyticsPage {
            return PreviousAppUserAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns size nulls; the platform fills the slots when it unparcels an array of these
         * pages.
         */
        override fun newArray(size: Int): Array<PreviousAppUserAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
