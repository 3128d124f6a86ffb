/*
 * Describes the manage-card screen for analytics. It reports MANAGE_CARD as the current page and
 * builds the current path from the modified previous path plus a product-name segment and the
 * page. It fills the data model with lowercased product fields and an optional error. The previous
 * path is a fixed four-segment array, and both paths carry the map from getReplacementValues. The
 * five constructor strings go into a Parcel in declaration order, and the nested Creator reads
 * them back in that same order.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.manage_card

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.card_control.CardControlAnalyticsJourney
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

import decimal.emptyString

class ManageCardAnalyticsPage(
    private val pageNameProductName: String?,
    private val productCategory: String?,
    private val productName: String?,
    private val status: String?,
    private val pageErrorMessage: String? = null
) : CardControlAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() =
        AnalyticsPage.MANAGE_CARD

    override val currentPath: AnalyticsPageName get() =
        AnalyticsPageName(
            getModifiedPreviousPath(1) + AnalyticsPage.PRODUCT_NAME + currentPage,
            getReplacementValues()
        )

    override val previousPath: AnalyticsPageName get() =
        AnalyticsPageName(
            arrayOf(
                AnalyticsPage.BRAND,
                AnalyticsPage.APP,
                AnalyticsPage.CARD_CONTROL,
                AnalyticsPage.CARD_PICKER
            ),
            getReplacementValues()
        )

    override fun getReplacementValues(): MutableMap<String, String> {
        // The product-name key is written into whatever map defaultReplacements returns; any other
        // keys in it are passed on as they are.
        val defaultMap = AnalyticsPageName.defaultReplacements
        // A null name stores the empty string rather than leaving the key out, and a given name is
        // lowercased, so "Gold" becomes "gold".
        val productName = pageNameProductName?.lowercase() ?: String.emptyString()
        defaultMap["[productName]"] = productName

        return defaultMap
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection4 = "manage card"
        model.productcategory = productCategory?.lowercase()
        model.productname = productName?.lowercase()
        model.status = status?.lowercase()

        // The error fields are set only when a message was given; with null, pageerror and
        // pageerrormessage keep whatever the model already held.
        pageErrorMessage?.let {
            model.pageerrormessage = it
            model.pageerror = "yes"
        }
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the argument order in Creator.createFromParcel; writeString
        // accepts null, so each nullable field survives the round trip.
        dest.writeString(pageNameProductName)
        dest.writeString(productCategory)
        dest.writeString(productName)
        dest.writeString(status)
        dest.writeString(pageErrorMessage)
    }

    class Creator : Parcelable.Creator<ManageCardAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ManageCardAnalyticsPage {
            return ManageCardAnalyticsPage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ManageCardAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageCardAnalyticsPage> = Creator()
    }
}
