/*
 * Records analytics for the registration page where security details are being verified. It keeps
 * only the page name it was reached from, returns that as previousPath, and builds its own
 * previous path with getModifiedPreviousPath(1). When page data are collected it puts this page's
 * string, rendered with getReplacementValues(), into sitesection5 and sets servicejourneystep2 to
 * "yes".
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class VerifyingSecurityDetailsAnalyticsPage(
    private val previousPageNameCustomer: AnalyticsPageName
) : RegistrationAnalyticsJourney(),
    AnalyticsEventInterface {

    override val previousPath: AnalyticsPageName
        get() = previousPageNameCustomer

    override val currentPage = AnalyticsPage.VERIFYING_SECURITY_DETAILS

    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            sitesection5 = currentPage.getPageString(getReplacementValues())
            servicejourneystep2 = "yes"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds just this one AnalyticsPageName, so createFromParcel below must read
        // back exactly one, through AnalyticsPageName.CREATOR, for the page to be rebuilt intact.
        previousPageNameCustomer.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<VerifyingSecurityDetailsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): VerifyingSecurityDetailsAnalyticsPage {
            return VerifyingSecurityDetailsAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<VerifyingSecurityDetailsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
