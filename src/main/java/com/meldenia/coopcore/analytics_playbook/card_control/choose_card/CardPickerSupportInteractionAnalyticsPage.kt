/*
 * Records analytics for the support actions reachable from the card picker: help, call us and call
 * charges. A single AnalyticsCardPickerSupportPageType value drives the current page, its path and
 * the data model fields through parallel when branches. The caller supplies the previous pages,
 * with an empty name as the fallback. The object is Parcelable, storing the type by its enum name
 * followed by the optional previous pages.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.choose_card

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.card_control.CardControlAnalyticsJourney
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * Card Control analytics page for support interactions on the card picker.
 */
class CardPickerSupportInteractionAnalyticsPage(
    private val page: AnalyticsCardPickerSupportPageType,
    private val previousPages: AnalyticsPageName?
) : CardControlAnalyticsJourney(),
    AnalyticsEventInterface {

    /**
     * HELP does not get its own page; it reports the card picker page and is marked as an
     * interaction in populatePageAnalyticsData.
     */
    override val currentPage: AnalyticsPage get() =
        when (page) {
            AnalyticsCardPickerSupportPageType.CALL_CHARGES -> AnalyticsPage.CALL_CHARGES
            AnalyticsCardPickerSupportPageType.CALL_US -> AnalyticsPage.CALL_US
            AnalyticsCardPickerSupportPageType.HELP -> AnalyticsPage.CARD_PICKER
        }

    /**
     * Each support type builds its path differently. CALL_US reuses the previous path as is. HELP
     * appends CARD_CONTROL, so a previous path of [BRAND, APP] becomes [BRAND, APP, CARD_CONTROL].
     * CALL_CHARGES delegates to getModifiedPreviousPath(1).
     */
    override val currentPagePreviousPath get() =
        when (page) {
            AnalyticsCardPickerSupportPageType.CALL_CHARGES -> getModifiedPreviousPath(1)
            AnalyticsCardPickerSupportPageType.CALL_US -> previousPath.path
            AnalyticsCardPickerSupportPageType.HELP -> previousPath.path +
                AnalyticsPage.CARD_CONTROL
        }

    override val previousPath: AnalyticsPageName get() =
        previousPages ?: AnalyticsPageName(emptyArray())

    /**
     * Only HELP sets interaction fields (exit button, "help", CTA "yes"). The call pages set just
     * their own section name.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (page) {
            AnalyticsCardPickerSupportPageType.HELP -> {
                model.apply {
                    sitesection4 = "card picker"
                    interactionelementtype = "exit button"
                    interactionelementdetails = "help"
                    elementctainteraction = "yes"
                }
            }
            AnalyticsCardPickerSupportPageType.CALL_US -> {
                model.apply {
                    sitesection4 = "call us"
                }
            }
            AnalyticsCardPickerSupportPageType.CALL_CHARGES -> {
                model.apply {
                    sitesection4 = "call charges"
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The enum is written as its name string, followed by the same presence-flag scheme that
     * CardPickerAnalyticsPage uses for previousPages.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page.name)
        previousPages?.let {
            dest.writeInt(1)
            previousPages.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardPickerSupportInteractionAnalyticsPage> = Creator()
    }

    class Creator : Parcelable.Creator<CardPickerSupportInteractionAnalyticsPage> {
        override fun newArray(size: Int): Array<CardPickerSupportInteractionAnalyticsPage?> = arrayOfNulls(size)
        /**
         * valueOf throws if the stored name matches no constant, and the !! throws if the string
         * was null. Renaming an enum constant therefore breaks reading of any parcels written
         * earlier.
         */
        override fun createFromParcel(
            parcel: Parcel
        ): CardPickerSupportInteractionAnalyticsPage =
            CardPickerSupportInteractionAnalyticsPage(
                AnalyticsCardPickerSupportPageType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AnalyticsPageName.CREATOR.createFromParcel(parcel))
    }
}
