/*
 * Records analytics for the registration page where the username is being verified. The caller
 * passes in the page name it came from, which is returned as previousPath, while the page's own
 * previous path comes from getModifiedPreviousPath(1). When page data are collected it fills
 * sitesection5 with this page's rendered string and flags servicejourneystep1.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class VerifyingUsernameAnalyticsPage(
    private val previousPages: AnalyticsPageName
) : RegistrationAnalyticsJourney(),
    AnalyticsEventInterface {

    override val previousPath: AnalyticsPageName
        get() = previousPages

    override val currentPage = AnalyticsPage.VERIFYING_USERNAME

    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            sitesection5 = currentPage.getPageString(getReplacementValues())
            servicejourneystep1 = "yes"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the previous page name is written, and CREATOR reads that single value back to call
        // the constructor.
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<VerifyingUsernameAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): VerifyingUsernameAnalyticsPage {
            return VerifyingUsernameAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VerifyingUsernameAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
