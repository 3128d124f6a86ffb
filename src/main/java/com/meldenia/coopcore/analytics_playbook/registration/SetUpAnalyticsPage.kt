/*
 * Describes the set-up screen of the registration funnel as an analytics page. The inherited
 * journey method supplies the shared fields, and populatePageAnalyticsData adds the page name and
 * a preamble flag. The only state is the previous-page chain, which is exposed as previousPath and
 * is the sole content sent through a Parcel.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class SetUpAnalyticsPage(private val previousPages: AnalyticsPageName) : AnalyticsEventInterface,
    RegistrationAnalyticsJourney() {

    override val currentPage = AnalyticsPage.SET_UP

    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The section 5 value is built from the page enum combined with the replacement values, so
        // it depends on those values at call time.
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        model.servicejourneypreamble = "yes"
    }

    companion object CREATOR : Parcelable.Creator<SetUpAnalyticsPage> {

        override fun createFromParcel(parcel: Parcel): SetUpAnalyticsPage =
            SetUpAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<SetUpAnalyticsPage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the previous-page chain is written, which matches createFromParcel rebuilding it
     * through AnalyticsPageName.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }
}
