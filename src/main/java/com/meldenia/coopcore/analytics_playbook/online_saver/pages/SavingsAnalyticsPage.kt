/*
 * Describes the savings product screen to the analytics layer. It reports SAVINGS as the current
 * page, returns the previous path it was built with, and sets two fields on a shared data model.
 * The previous path is its only state, and it is the only value written to and rebuilt from an
 * Android Parcel.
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
 * Savings product page
 */
class SavingsAnalyticsPage(private val previousPages: AnalyticsPageName): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    // Analytics Current Page track
    override val currentPage get() = AnalyticsPage.SAVINGS

    // Analytics Previous Page track
    override val previousPath: AnalyticsPageName get() = previousPages

    /**
     * Sets just these two fields; every other field of the model keeps whatever value the caller's
     * model already held.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.elementctainteraction = "yes"
        model.productcategory = "savings"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One value goes into the Parcel, so createFromParcel must read exactly one
        // AnalyticsPageName back.
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR: Parcelable.Creator<SavingsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): SavingsAnalyticsPage {
            // Reads in the same order writeToParcel wrote; if a field were added to the write, it
            // would have to be read here in the same position.
            return SavingsAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of the requested size with every slot null; the Parcel machinery fills
         * it.
         */
        override fun newArray(size: Int): Array<SavingsAnalyticsPage?> = Array(size) { null }
    }

}
