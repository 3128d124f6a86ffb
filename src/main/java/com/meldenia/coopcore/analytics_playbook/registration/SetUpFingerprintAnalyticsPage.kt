/*
 * Describes the fingerprint set-up screen of the registration funnel. The inherited journey method
 * supplies the shared fields, and this class adds the page name and the last-step-b flag. The
 * previous-page chain passed to the constructor is its only state: it is returned as previousPath
 * and is the only thing written to and read from a Parcel.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class SetUpFingerprintAnalyticsPage(private val previousPages: AnalyticsPageName) :
    AnalyticsEventInterface, RegistrationAnalyticsJourney() {
    override val currentPage = AnalyticsPage.SET_UP_FINGERPRINT

    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The section 5 name is formatted from the page enum using the current replacement values.
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        // SetUpFingerprintCtaAnalyticsModalPage clears this flag and sets step c instead.
        model.servicejourneylaststepb = "yes"
    }

    companion object CREATOR : Parcelable.Creator<SetUpFingerprintAnalyticsPage> {

        override fun createFromParcel(parcel: Parcel): SetUpFingerprintAnalyticsPage =
            SetUpFingerprintAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<SetUpFingerprintAnalyticsPage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The chain's own writer is used, so createFromParcel must read it back through
     * AnalyticsPageName.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }
}
