/*
 * Describes the opening page of the online saver application for analytics. It reports
 * ONLINE_SAVER as its page and returns the path it was built with as its previous path. It also
 * fills the shared analytics model with funnel, product and preamble flags. The previous path is
 * the only state, so it is all that parceling writes and all the creator reads back.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class MiteTraAnalyticsPage(private val previousPages: AnalyticsPageName) :
    MiteTraAnalyticsJourney(),
    AnalyticsEventInterface {
    override val previousPath: AnalyticsPageName get() = previousPages

    override val currentPage: AnalyticsPage get() = AnalyticsPage.ONLINE_SAVER

    /**
     * Only assigns the listed fields; any other field on the model keeps whatever value it held
     * before this call.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "online saver"
        model.journeytype = "online saver application"
        model.productcategory = "savings"
        model.productname = "online saver"
        model.elementctainteraction = "yes"
        model.productjourneypreamble = "yes"
    }

    override fun describeContents() = 0

    /**
     * The current page is a constant, so only the previous path is written. The creator below must
     * read it back with AnalyticsPageName's creator in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiteTraAnalyticsPage> {
            override fun createFromParcel(parcel: Parcel): MiteTraAnalyticsPage {
                return MiteTraAnalyticsPage(
                    AnalyticsPageName.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<MiteTraAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
