/*
 * Describes the pass number entry step of login for analytics, reporting PASSCODE as the current
 * page and tagging site section four as passnumber. It keeps the previous page name it was given
 * and returns it as the previous path. The current page's previous path comes from the inherited
 * helper called with 1. Parcelling stores only that page name, and both directions are handed to
 * AnalyticsPageName.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.login.authentication.LoginAuthenticationAnalyticsJourney

class PassNumberAnalyticsPage(private val previousPages: AnalyticsPageName) :
    LoginAuthenticationAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.PASSCODE
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    /**
     * Only section four is set here; the login-funnel values are set in the parent's
     * populateCommonAnalyticsData instead.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection4 = "passnumber"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PassNumberAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel) =
            PassNumberAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                )
            )

        override fun newArray(size: Int) = arrayOfNulls<PassNumberAnalyticsPage>(size)
    }
}
