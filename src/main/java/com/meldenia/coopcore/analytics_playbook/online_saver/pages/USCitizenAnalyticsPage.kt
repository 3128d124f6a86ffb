/*
 * Reports the US citizen step of the online saver journey to analytics, switching on the
 * isTaxResident flag. When the flag is true, the current page becomes NONE_TAX_RESIDENT and
 * previousPath is replaced by a fixed seven-page path. When it is false, the page reports
 * US_CITIZEN with the path passed in. The model gets the same fields either way, except for
 * sitesection5. A Parcel round trip carries the constructor path and the flag, in that order.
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
 * US Citizen Page (Online Saver journey)
 */
class USCitizenAnalyticsPage(private val previousPages: AnalyticsPageName,private val isTaxResident: Boolean): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    // Analytics Current Page track
    override val currentPage get() = if(isTaxResident) {
        AnalyticsPage.NONE_TAX_RESIDENT
    } else {
        AnalyticsPage.US_CITIZEN
    }

    /**
     * Delegates to the inherited getModifiedPreviousPath with 1, the same call the tax status and
     * update email pages make.
     */
    override val currentPagePreviousPath get() = this.getModifiedPreviousPath(1)

    // Analytics Previous Page track; with isTaxResident set, a fixed path ending at the US citizen page is used
    override val previousPath: AnalyticsPageName get() = if(isTaxResident) {
        // A new AnalyticsPageName is built on each read, and previousPages is ignored in this
        // branch. The path the caller passed shows up only when the flag is false.
        AnalyticsPageName(arrayOf(
            AnalyticsPage.BRAND,
            AnalyticsPage.APP,
            AnalyticsPage.PRODUCTS,
            AnalyticsPage.SAVINGS,
            AnalyticsPage.ONLINE_SAVER,
            AnalyticsPage.APPLICATION,
            AnalyticsPage.US_CITIZEN)
        )
    } else {
        previousPages
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The branches differ only in sitesection5, and neither sets a product journey step flag.
        if(!isTaxResident) {
            model.sitesection3 = "funnel"
            model.sitesection4 = "online saver"
            model.sitesection5 = "US citizen"
            model.journeytype = "online saver application"
            model.productcategory = "savings"
            model.productname = "online saver"
            model.elementctainteraction = "yes"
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
        // Writes the constructor path, not the fixed path. A page rebuilt from a Parcel still
        // builds the fixed path itself whenever the flag is true.
        previousPages.writeToParcel(dest, flags)
        dest.writeInt(if (isTaxResident) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<USCitizenAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): USCitizenAnalyticsPage {
            // Reads the path first and then the int flag, with any nonzero value becoming true.
            return USCitizenAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<USCitizenAnalyticsPage?> = Array(size) {null}
    }
}
