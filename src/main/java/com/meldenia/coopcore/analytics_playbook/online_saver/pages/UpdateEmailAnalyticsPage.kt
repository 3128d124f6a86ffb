/*
 * Reports the update email step of the online saver journey to analytics. It reports UPDATE_EMAIL
 * as the current page, returns the previous path it was built with, and writes a fixed set of site
 * section, journey and product fields into the model. The previous path is the only state and the
 * only thing stored in and restored from a Parcel.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

/**
 * Update Email Page
 */
class UpdateEmailAnalyticsPage(private val previousPages: AnalyticsPageName): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    // Analytics Current Page track
    override val currentPage get() = AnalyticsPage.UPDATE_EMAIL

    /**
     * Overrides the inherited currentPagePreviousPath by calling getModifiedPreviousPath with 1.
     */
    override val currentPagePreviousPath get() = this.getModifiedPreviousPath(1)

    // Analytics Previous Page track
    override val previousPath: AnalyticsPageName get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "online saver"
        model.sitesection5 = "update email"
        model.journeytype = "online saver application"
        model.productcategory = "savings"
        model.productname = "online saver"
        model.elementctainteraction = "yes"
        // productjourneystep3a is the only step flag this page sets; any other step fields in the
        // model are left untouched.
        model.productjourneystep3a = "yes"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR: Parcelable.Creator<UpdateEmailAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): UpdateEmailAnalyticsPage {
            // Reads back the single AnalyticsPageName written by writeToParcel.
            return UpdateEmailAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UpdateEmailAnalyticsPage?> = Array(size) {null}
    }
}
