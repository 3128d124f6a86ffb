/*
 * Describes the help screen for analytics within the login journey, marking the journey complete
 * under a help site section. It survives Parcel round trips by storing only the previous-page name
 * it was built with, which it also exposes as previousPath.
 */
package com.meldenia.coopcore.analytics_playbook.login.logged_in

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.login.LoginAnalyticsJourney

class HelpAnalyticsPage(
    private val previousPages: AnalyticsPageName,
) : LoginAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage = AnalyticsPage.HELP

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.servicejourneycomplete = "yes"
        model.sitesection2 = "help"
    }

    /**
     * Uses 2 where CantLoginAnalyticsPage uses 1, and recomputes the path on every read.
     */
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(2)

    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing but previousPages, so CREATOR below must read back exactly one
     * AnalyticsPageName.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<HelpAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): HelpAnalyticsPage {
            return HelpAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<HelpAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

}
