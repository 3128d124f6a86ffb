/*
 * Describes the terms and conditions page for analytics. Its only page-specific field is a site
 * section, its current page is fixed, and only the previous path varies between instances.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class TermsAndConditionsAnalyticsPage(
        private val previousPages: AnalyticsPageName
) : MoreAnalyticsJourney(), AnalyticsEventInterface {

    /**
     * Here sitesection2 names the terms page itself, not the more section that the other pages in
     * this package use.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        with(model) {
            sitesection2 = "terms and conditions"
        }
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    /**
     * Because the page is always TERMS_AND_CONDITIONS, it is not stored in the parcel.
     */
    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.TERMS_AND_CONDITIONS
    }

    /**
     * The parcel holds only the previous path, which createFromParcel reads back as the sole
     * constructor argument.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        previousPages.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsAndConditionsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): TermsAndConditionsAnalyticsPage {
            return TermsAndConditionsAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TermsAndConditionsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
