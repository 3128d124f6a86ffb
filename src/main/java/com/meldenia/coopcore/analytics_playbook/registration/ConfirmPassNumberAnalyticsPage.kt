/*
 * Supplies analytics data for the CONFIRM_PASSNUMBER registration page and can be parcelled
 * between Android components. Its only state is the AnalyticsPageName passed in, which
 * previousPath exposes and which parcelling writes and reads back.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class ConfirmPassNumberAnalyticsPage(private val previousPages: AnalyticsPageName): RegistrationAnalyticsJourney(), Parcelable, AnalyticsEventInterface {
    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.CONFIRM_PASSNUMBER
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        // Flags this page as the journey's last step, where the other registration pages set a
        // numbered step or preamble flag instead.
        model.servicejourneylaststep = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only previousPages is written, matching createFromParcel, which reads that one value back,
     * so any added field must be written and read in the same order on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmPassNumberAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ConfirmPassNumberAnalyticsPage {
            return ConfirmPassNumberAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ConfirmPassNumberAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
