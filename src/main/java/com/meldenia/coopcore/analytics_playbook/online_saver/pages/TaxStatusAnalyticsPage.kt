/*
 * Reports the tax status step of the online saver journey to analytics, switching on the
 * isTaxResident flag given at construction. The flag picks the current page, NONE_TAX_RESIDENT
 * when true and TAX_STATUS when false, and also picks which set of fields
 * populatePageAnalyticsData writes. The previous path is passed through unchanged. Both
 * constructor values go into a Parcel in a fixed order, path first and flag second, and are read
 * back in that order.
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
 * Tax Status Page (Online Saver journey)
 */
class TaxStatusAnalyticsPage(private val previousPages: AnalyticsPageName, private val isTaxResident: Boolean): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    // Analytics Current Page track
    override val currentPage get() = if (isTaxResident) {
        AnalyticsPage.NONE_TAX_RESIDENT
    } else {
        AnalyticsPage.TAX_STATUS
    }

    /**
     * Delegates to the inherited getModifiedPreviousPath with an argument of 1. The result does
     * not depend on isTaxResident.
     */
    override val currentPagePreviousPath get() = this.getModifiedPreviousPath(1)


    // Analytics Previous Page track
    override val previousPath: AnalyticsPageName get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Both branches write the same seven fields and differ only in sitesection5. Only the
        // false branch also sets productjourneystep12, so with true that field keeps whatever the
        // model already held.
        if (!isTaxResident) {
            model.sitesection3 = "funnel"
            model.sitesection4 = "online saver"
            model.sitesection5 = "tax status"
            model.journeytype = "online saver application"
            model.productcategory = "savings"
            model.productname = "online saver"
            model.elementctainteraction = "yes"
            model.productjourneystep12 = "yes"
        } else {
            model.sitesection3 = "funnel"
            model.sitesection4 = "online saver"
            model.sitesection5 = "none tax resident"
            model.journeytype = "online saver application"
            model.productcategory = "savings"
            model.productname = "online saver"
            model.elementctainteraction = "yes"
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        // The flag is written as an int, 1 or 0, after the previous path. createFromParcel treats
        // any nonzero int as true.
        dest.writeInt(if (isTaxResident) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<TaxStatusAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): TaxStatusAnalyticsPage {
            // The argument order follows the Parcel order: the path is read first, then the int
            // flag.
            return TaxStatusAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TaxStatusAnalyticsPage?> = Array(size) {null}
    }

}
