/*
 * Describes the marital-status step of the online saver journey for analytics, keeping only the
 * path it was reached by. It reports getModifiedPreviousPath(1) as its previous path.
 * populatePageAnalyticsData writes fixed funnel and product values into the given model, marking
 * journey step 10. writeToParcel and CREATOR write and read that single path, so the page can be
 * rebuilt after a Parcel round trip.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class MaritalStatusAnalyticsPage(private val previousPages: AnalyticsPageName): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.MARITAL_STATUS
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel){
        model.apply {
            sitesection3 = "funnel"
            sitesection4 = "online saver"
            sitesection5 = "marital status"
            journeytype = "online saver application"
            productcategory = "savings"
            productname = "online saver"
            elementctainteraction = "yes"
            productjourneystep10 = "yes"
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<MaritalStatusAnalyticsPage> {
            // Reads exactly what writeToParcel wrote, a single AnalyticsPageName, so adding a
            // field means changing both methods in the same order.
            override fun createFromParcel(source: Parcel): MaritalStatusAnalyticsPage {
                return MaritalStatusAnalyticsPage(
                    previousPages = AnalyticsPageName.CREATOR.createFromParcel(source)
                )
            }

            // Returns an array of the given size with every slot null, for the Parcel framework to
            // fill.
            override fun newArray(size: Int): Array<MaritalStatusAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }
}
