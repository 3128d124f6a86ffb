/*
 * Describes a step-up analytics page in the more area's phone number funnel, built from a previous
 * path and a page enum. It writes fixed section and journey values onto the shared model, and it
 * parcels its two values in the order its CREATOR reads them.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class MoreStepUpAnalyticsPage(
        private val previousPages: AnalyticsPageName,
        private val page: AnalyticsPage
) : MoreAnalyticsJourney(), AnalyticsEventInterface {

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPage: AnalyticsPage get() {
        return page
    }

    /**
     * previousPages goes first and the page name second, matching the read order in
     * createFromParcel, where the name is restored with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        previousPages.writeToParcel(parcel, flags)
        parcel.writeString(currentPage.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The values do not depend on page: whichever page is passed, the model gets the update phone
     * numbers funnel step with a call-to-action interaction flagged.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        with(model) {
            sitesection2 = "more"
            sitesection3 = "my setting and details"
            sitesection4 = "funnel"
            sitesection5 = "update phone numbers"
            elementctainteraction = "yes"
            journeytype = "personal details"
            macrojourneytype = "setting and details"
            servicejourneylaststep = "yes"
        }
    }

    companion object CREATOR : Parcelable.Creator<MoreStepUpAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): MoreStepUpAnalyticsPage {
            return MoreStepUpAnalyticsPage(
                    AnalyticsPageName.CREATOR.createFromParcel(parcel),
                    AnalyticsPage.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MoreStepUpAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

}
