/*
 * Describes the final, successful screen of the registration funnel. The inherited journey method
 * fills the shared fields, and this page adds its section 5 name and the journey-complete flag.
 * The previous-page chain given to the constructor is its only state: it is returned as
 * previousPath and is the whole Parcel payload in both directions.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class SuccessfulRegistrationAnalyticsPage(private val previousPages: AnalyticsPageName) :
    AnalyticsEventInterface, RegistrationAnalyticsJourney() {

    override val currentPage = AnalyticsPage.SUCCESSFUL_REGISTRATION

    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The name comes from the page enum filled with the current replacement values.
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        // This is the only page here that marks the journey as complete.
        model.servicejourneycomplete = "yes"
    }

    companion object CREATOR : Parcelable.Creator<SuccessfulRegistrationAnalyticsPage> {

        override fun createFromParcel(parcel: Parcel): SuccessfulRegistrationAnalyticsPage =
            SuccessfulRegistrationAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<SuccessfulRegistrationAnalyticsPage?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes just the chain, which is what createFromParcel expects to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }
}
