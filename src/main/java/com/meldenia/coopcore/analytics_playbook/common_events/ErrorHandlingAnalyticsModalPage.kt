/*
 * Records that an error popup was viewed, marks the card as unavailable and flags the page as in
 * error, and parcels the page with the popup's details text. The base modal page fills the model
 * first, and this class then overwrites the viewed-element and error fields. writeToParcel and
 * createFromParcel both use the order page, then details.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class ErrorHandlingAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val viewedElementDetails: String
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            viewedelementtype = "popup"
            viewedelementdetails = viewedElementDetails
            // The card status is always card unavailable, whatever details string is passed.
            cardstatus = "card unavailable"
            elementviewpopup = "yes"
            pageerror = "yes"
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(page, flags)
        writeString(viewedElementDetails)
    }

    companion object CREATOR : Parcelable.Creator<ErrorHandlingAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): ErrorHandlingAnalyticsModalPage =
            with(parcel) {
                ErrorHandlingAnalyticsModalPage(
                    readParcelable(ErrorHandlingAnalyticsModalPage::class.java.classLoader)!!,
                    readString()!!,
                )
            }

        override fun newArray(size: Int): Array<ErrorHandlingAnalyticsModalPage?> =
            arrayOfNulls(size)
    }
}
