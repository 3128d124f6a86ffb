/*
 * Describes three manage-card support interactions, chosen by the page type: the help exit button,
 * the call-us page and the call-charges page. Each property switches on that type. HELP builds its
 * own current and previous paths with a product-name replacement, while CALL_US and CALL_CHARGES
 * defer to the journey base class or to the previous path passed in. The data model gets a section
 * name for each type, and only HELP adds interaction fields. The type goes into the Parcel by enum
 * name, followed by the product name and an optional previous path behind an int flag.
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

class ManageCardSupportInteractionAnalyticsPage(
    private val page: AnalyticsManageCardSupportPageType,
    private val pageNameProductName: String?,
    private val previousPages: AnalyticsPageName?
) : CardControlAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() =
        when (page) {
            // HELP reports MANAGE_CARD, the same page as the manage-card screen, so the help tap
            // is logged against that page.
            AnalyticsManageCardSupportPageType.HELP -> AnalyticsPage.MANAGE_CARD
            AnalyticsManageCardSupportPageType.CALL_US -> AnalyticsPage.CALL_US
            AnalyticsManageCardSupportPageType.CALL_CHARGES -> AnalyticsPage.CALL_CHARGES
        }

    override val currentPath: AnalyticsPageName get() =
        when (page) {
            AnalyticsManageCardSupportPageType.HELP ->
                AnalyticsPageName(
                    getModifiedPreviousPath(1) + AnalyticsPage.PRODUCT_NAME + currentPage,
                    getReplacementValues()
                )
            AnalyticsManageCardSupportPageType.CALL_US,
            AnalyticsManageCardSupportPageType.CALL_CHARGES -> super.currentPath
        }

    override val previousPath: AnalyticsPageName get() =
        when (page) {
            AnalyticsManageCardSupportPageType.HELP ->
                AnalyticsPageName(
                    previousPages?.path ?: AnalyticsPageName(emptyArray()).path,
                    getReplacementValues()
                )
            AnalyticsManageCardSupportPageType.CALL_US,
            AnalyticsManageCardSupportPageType.CALL_CHARGES -> previousPages ?: AnalyticsPageName(emptyArray())
        }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() =
        when (page) {
            // Only CALL_CHARGES changes the previous path used for the current page; the other two
            // keep the base behaviour.
            AnalyticsManageCardSupportPageType.CALL_CHARGES -> getModifiedPreviousPath(1)
            AnalyticsManageCardSupportPageType.HELP,
            AnalyticsManageCardSupportPageType.CALL_US -> super.currentPagePreviousPath
        }

    override fun getReplacementValues(): MutableMap<String, String> {
        val defaultMap = AnalyticsPageName.defaultReplacements
        // Unlike the manage-card page, the product name is not lowercased here, so "Gold" stays
        // "Gold"; null becomes the empty string.
        defaultMap["[productName]"] = pageNameProductName ?: String.emptyString()
        return defaultMap
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (page) {
            AnalyticsManageCardSupportPageType.HELP -> {
                // Only HELP records an interaction: an exit-button CTA labelled help, under the
                // manage card section.
                model.sitesection4 = "manage card"
                model.interactionelementtype = "exit button"
                model.interactionelementdetails = "help"
                model.elementctainteraction = "yes"
            }
            AnalyticsManageCardSupportPageType.CALL_US -> {
                model.sitesection4 = "call us"
            }
            AnalyticsManageCardSupportPageType.CALL_CHARGES -> {
                model.sitesection4 = "call charges"
            }
        }
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // Creator rebuilds the type with valueOf, which throws if the stored string is not one of
        // the enum's constant names.
        dest.writeString(page.name)
        dest.writeString(pageNameProductName)
        // Presence flag followed by the optional previous path
        previousPages?.let {
            dest.writeInt(1)
            previousPages.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<ManageCardSupportInteractionAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ManageCardSupportInteractionAnalyticsPage {
            return ManageCardSupportInteractionAnalyticsPage(
                AnalyticsManageCardSupportPageType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AnalyticsPageName.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ManageCardSupportInteractionAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageCardSupportInteractionAnalyticsPage> = Creator()
    }
}
