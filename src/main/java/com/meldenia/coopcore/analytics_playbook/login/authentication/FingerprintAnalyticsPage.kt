/*
 * Describes the fingerprint step of login for analytics. It reports FINGERPRINT as the current
 * page and returns the page name it was built with as the previous path. It sets the model's
 * fourth site section to fingerprint, while the shared login values come from the parent journey.
 * The only parcelled state is that page name, written and read through AnalyticsPageName's own
 * parcel code.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class FingerprintAnalyticsPage(private val previousPages: AnalyticsPageName) :
    LoginAuthenticationAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.FINGERPRINT
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection4 = "fingerprint"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only the previous page name, so createFromParcel must read it back with
        // the matching AnalyticsPageName creator.
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<FingerprintAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel) =
            FingerprintAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<FingerprintAnalyticsPage>(size)
    }
}
