/*
 * Describes the lost, stolen or replacement card screen, whose path includes a product name
 * placeholder. previousPath is a fixed five-step path ending in manage card. currentPath is
 * derived through getModifiedPreviousPath(1), with this page appended. Both paths carry the
 * replacement map built by getReplacementValues, which fills "[productName]" from the constructor
 * value. Only the product name is stored in the parcel.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.lost_stolen_replacement

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.card_control.CardControlAnalyticsJourney
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * Card Control analytics page for lost, stolen or replacement cards.
 */
class LostStolenReplacementAnalyticsPage(
    private val pageNameProductName: String?
) : CardControlAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() = AnalyticsPage.LOST_STOLEN_REPLACEMENT

    /**
     * The page is appended to the result of getModifiedPreviousPath(1), and the product name
     * replacement is attached to the path.
     */
    override val currentPath: AnalyticsPageName get() = AnalyticsPageName(
        getModifiedPreviousPath(1).plus(currentPage),
        getReplacementValues()
    )

    /**
     * PRODUCT_NAME sits in the path as a slot, which is filled in through the "[productName]"
     * entry of the replacement map.
     */
    override val previousPath: AnalyticsPageName get() = AnalyticsPageName(
        arrayOf(
            AnalyticsPage.BRAND,
            AnalyticsPage.APP,
            AnalyticsPage.CARD_CONTROL,
            AnalyticsPage.PRODUCT_NAME,
            AnalyticsPage.MANAGE_CARD
        ),
        getReplacementValues()
    )

    /**
     * apply adds the key to the map obtained from defaultReplacements and returns that same map. A
     * null product name is stored as an empty string.
     */
    override fun getReplacementValues(): MutableMap<String, String> =
        AnalyticsPageName.defaultReplacements.apply {
            put("[productName]", pageNameProductName ?: "")
        }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            sitesection4 = "lost stolen or replacement card"
        }
    }

    override fun describeContents() = 0

    /**
     * A null product name stays null across the parcel, because writeString and readString both
     * accept null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageNameProductName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LostStolenReplacementAnalyticsPage> = Creator()
    }

    class Creator : Parcelable.Creator<LostStolenReplacementAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel) =
            LostStolenReplacementAnalyticsPage(
                parcel.readString()
            )

        override fun newArray(size: Int): Array<LostStolenReplacementAnalyticsPage?> =
            arrayOfNulls(size)
    }
}
