/*
 * Describes the gambling card-control screen for analytics. It builds the page path under the
 * card-controls path, puts the product name into the path's [productName] placeholder, and copies
 * product category, name and status into the data model in lower case. The four constructor
 * strings are its only state, and the Parcelable code writes them out and reads them back, so an
 * equal page can be rebuilt elsewhere.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.card_controls

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.card_control.CardControlAnalyticsJourney
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class GamblingAnalyticsPage(private val pageNameProductName: String?
                            , private val productCategory: String?
                            , private val productName: String?
                            , private val status: String?
) : CardControlAnalyticsJourney(), AnalyticsEventInterface, Parcelable {

    /**
     * This fixed parent path ends at the card-controls page, and its product-name segment is
     * filled from pageNameProductName by getReplacementValues.
     */
    override val previousPath: AnalyticsPageName get() {
        return AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP, AnalyticsPage.CARD_CONTROL, AnalyticsPage.PRODUCT_NAME, AnalyticsPage.CARD_CONTROLS), getReplacementValues())
    }

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.GAMBLING
    }

    override val currentPath: AnalyticsPageName get() {
        // Appends the gambling page to the previous-path array that the parent journey class
        // supplies.
        return AnalyticsPageName(currentPagePreviousPath + currentPage, getReplacementValues())
    }

    override fun getReplacementValues(): MutableMap<String, String> {
        // A null pageNameProductName becomes an empty string, so the placeholder always gets a
        // value.
        return AnalyticsPageName.defaultReplacements.apply {
            this["[productName]"] = pageNameProductName.orEmpty()
        }
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Null inputs stay null because ?. skips lowercase, and "Debit" is sent as "debit".
        model.productcategory = productCategory?.lowercase()
        model.productname = productName?.lowercase()
        model.status = status?.lowercase()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings are written in constructor order and CREATOR reads them back in that same
        // order, so reordering only one side would swap fields.
        dest.writeString(pageNameProductName)
        dest.writeString(productCategory)
        dest.writeString(productName)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GamblingAnalyticsPage> {
            override fun createFromParcel(parcel: Parcel): GamblingAnalyticsPage {
                return GamblingAnalyticsPage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<GamblingAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
