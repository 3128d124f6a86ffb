/*
 * Logs an error shown in a modal over the manage-card toggle. The base modal fill runs first, and
 * then the error flag and the lowercased message are set. The wrapped page is parceled first and
 * the message second. The Creator reads them back in that order and fails through !! if either
 * comes back null.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.manage_card

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class ManageCardToggleErrorAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val pageErrorMessage: String
) : AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Called first so that the error fields set after it are not replaced by the base fill.
        super.populatePageAnalyticsData(model)
        model.pageerror = "yes"
        // The message is lowercased before storing, so "Try Again" is recorded as "try again".
        model.pageerrormessage = this.pageErrorMessage.lowercase()
    }

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(pageErrorMessage)
    }

    class Creator : Parcelable.Creator<ManageCardToggleErrorAnalyticsModalPage> {

        override fun createFromParcel(parcel: Parcel): ManageCardToggleErrorAnalyticsModalPage {
            return ManageCardToggleErrorAnalyticsModalPage(
                parcel.readParcelable<AnalyticsEventInterface>(ManageCardToggleErrorAnalyticsModalPage::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ManageCardToggleErrorAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageCardToggleErrorAnalyticsModalPage> = Creator()
    }
}
