/*
 * Describes the eligibility-check step of the online saver funnel for analytics. It reports
 * CHECK_ELIGIBILITY as the current page and passes on the previous page name it was built with as
 * previousPath. It fills the page-level funnel fields on top of the common ones from
 * MiteTraAnalyticsJourney. It is Parcelable, and its only state, the previous page name, is
 * written by writeToParcel and read back by CREATOR in the same form.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class CheckYourEligibleAnalyticsPage(private val previousPages: AnalyticsPageName) :
    MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.CHECK_ELIGIBILITY
    /**
     * Uses 1, as every page here does except ConfirmYourDetailsAnalyticsPage without dropout,
     * which passes 0.
     */
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "online saver"
        model.sitesection5 = "check you're eligible"
        model.journeytype = "online saver application"
        model.productcategory = "savings"
        model.productname = "online saver"
        model.elementctainteraction = "yes"
        model.productjourneystep2 = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CheckYourEligibleAnalyticsPage> {
        final override fun createFromParcel(parcel: Parcel): CheckYourEligibleAnalyticsPage {
            return CheckYourEligibleAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        final override fun newArray(size: Int): Array<CheckYourEligibleAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
