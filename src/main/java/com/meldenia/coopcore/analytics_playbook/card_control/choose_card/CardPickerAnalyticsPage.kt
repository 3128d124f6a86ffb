/*
 * Describes the card picker screen for analytics, optionally marking the "no cards" state and a
 * page error. The path properties give the journey location: a fixed base path, plus a previous
 * path that is supplied by the caller. populatePageAnalyticsData fills the data model from the
 * constructor flags. The Parcelable members carry all three constructor values, so the page can be
 * passed between Android components.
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
 * Card Control analytics page for the card picker screen.
 */
class CardPickerAnalyticsPage(
    private val previousPages: AnalyticsPageName?,
    private val isNoCard: Boolean = false,
    private val pageErrorMessage: String? = null
) : CardControlAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() = AnalyticsPage.CARD_PICKER

    /**
     * The base path is always brand, app and card control, whatever previous pages were given.
     */
    override val currentPagePreviousPath get() =
        arrayOf(
            AnalyticsPage.BRAND,
            AnalyticsPage.APP,
            AnalyticsPage.CARD_CONTROL
        )

    /**
     * With no previous pages, this falls back to an empty AnalyticsPageName rather than null, so
     * callers always get a value.
     */
    override val previousPath: AnalyticsPageName get() =
        previousPages ?: AnalyticsPageName(emptyArray())

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            sitesection4 = "card picker"
            // An error message sets both the message field and the "yes" error flag; with a null
            // message, neither field is touched.
            if (isNoCard) viewedelementdetails = "no cards to manage yet"
            pageErrorMessage?.let {
                pageerrormessage = it
                pageerror = "yes"
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The layout is a presence int (1 or 0), then previousPages only if present, then isNoCard as
     * an int, then the nullable error string. createFromParcel must read the values in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages?.let {
            dest.writeInt(1)
            previousPages.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (isNoCard) 1 else 0)
        dest.writeString(pageErrorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardPickerAnalyticsPage> = Creator()
    }

    class Creator : Parcelable.Creator<CardPickerAnalyticsPage> {
        override fun newArray(size: Int): Array<CardPickerAnalyticsPage?> = arrayOfNulls(size)
        /**
         * The constructor arguments are evaluated left to right, so the presence flag and optional
         * page name are read before the isNoCard int and the error string.
         */
        override fun createFromParcel(parcel: Parcel): CardPickerAnalyticsPage =
            CardPickerAnalyticsPage(
                if (parcel.readInt() == 0) null else AnalyticsPageName.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString())
    }
}
