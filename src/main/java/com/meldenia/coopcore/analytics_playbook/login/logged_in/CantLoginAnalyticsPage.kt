/*
 * Describes the can't-log-in screen of the login journey for analytics. It fills an
 * AnalyticsDataModel with fixed login-funnel values and can be passed between Android components
 * as a Parcelable. Its only state is the previous-page name given at construction. That name is
 * returned as previousPath and is the only value written to and read back from the Parcel, because
 * currentPage is a constant the class sets itself.
 */
package com.meldenia.coopcore.analytics_playbook.login.logged_in

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.login.LoginAnalyticsJourney

class CantLoginAnalyticsPage(
    private val previousPages: AnalyticsPageName,
) : LoginAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage = AnalyticsPage.CANT_LOG_IN

    /**
     * Passes 1 to the inherited getModifiedPreviousPath, where HelpAnalyticsPage passes 2. The
     * result is computed on each read, not stored.
     */
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)

    override val previousPath: AnalyticsPageName
        get() = previousPages

    /**
     * Assigns only fixed strings, so every call leaves these fields with the same values whatever
     * the page history was.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.servicejourneycomplete = "yes"
        model.sitesection2 = "login"
        model.sitesection3 = "funnel"
        model.sitesection4 = "forgotten passnumber"
        model.journeytype = "login"
        model.macrojourneytype = "login"
        model.elementctainteraction = "yes"
        model.servicejourneylaststepb = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The page name writes itself here, and createFromParcel reads it back through its
        // CREATOR. Any field added on one side must be added on the other in the same order.
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CantLoginAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): CantLoginAnalyticsPage {
            return CantLoginAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<CantLoginAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

}
