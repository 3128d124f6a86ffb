/*
 * Describes the card controls screen to analytics. Its path comes from two sources: previousPath
 * is a fixed five-page sequence, while currentPath appends CARD_CONTROLS to
 * getModifiedPreviousPath(1). Both use getReplacementValues, which starts from
 * AnalyticsPageName.defaultReplacements and sets "[productName]". populatePageAnalyticsData adds
 * the lowercased product category, product name and status on top of the common card-control
 * fields. All four constructor values are nullable strings, parcelled and read back in constructor
 * order.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.card_controls

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.card_control.CardControlAnalyticsJourney
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * pageNameProductName fills the [productName] placeholder of the page name.
 */
class WelveMexAnalyticsPage(private val pageNameProductName: String?,
                                private val productCategory: String?,
                                private val productName: String?,
                                private val status: String?): CardControlAnalyticsJourney(), AnalyticsEventInterface {


    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.CARD_CONTROLS
    }

    /**
     * Starts from AnalyticsPageName.defaultReplacements rather than super.getReplacementValues().
     * A null pageNameProductName is stored as an empty string, so the map keeps only non-null
     * values.
     */
    override fun getReplacementValues(): MutableMap<String, String>
            = AnalyticsPageName.defaultReplacements.apply {
        put("[productName]", pageNameProductName ?: "")
    }

    override val currentPath: AnalyticsPageName get() {
        val allPages = getModifiedPreviousPath(1) + currentPage
        return AnalyticsPageName(allPages, getReplacementValues())
    }

    override val previousPath: AnalyticsPageName get() {
        val pages = arrayOf(
            AnalyticsPage.BRAND,
            AnalyticsPage.APP,
            AnalyticsPage.CARD_CONTROL,
            AnalyticsPage.PRODUCT_NAME,
            AnalyticsPage.MANAGE_CARD)

        return AnalyticsPageName(pages, getReplacementValues())
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection4 = "card controls"
        // Safe calls leave a null argument as null in the model instead of throwing.
        model.productcategory = productCategory?.lowercase()
        model.productname = productName?.lowercase()
        model.status = status?.lowercase()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageNameProductName)
        dest.writeString(productCategory)
        dest.writeString(productName)
        dest.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<WelveMexAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): WelveMexAnalyticsPage {
            // readString may return null here, which the nullable parameters accept, so no !! is
            // needed.
            return WelveMexAnalyticsPage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WelveMexAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
