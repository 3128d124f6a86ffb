/*
 * Records that the call charges popup was viewed and parcels the page alone. The base modal page
 * fills the model first, then three viewed-popup fields are set from fixed values, so only page
 * affects the result.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class CydaVoAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            viewedelementtype = "popup"
            viewedelementdetails = "call charges"
            elementviewpopup = "yes"
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Only page is written, so createFromParcel reads exactly one parcelable back.
        writeParcelable(page, flags)
    }

    companion object CREATOR : Parcelable.Creator<CydaVoAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): CydaVoAnalyticsModalPage = with(parcel) {
            CydaVoAnalyticsModalPage(
                readParcelable(CydaVoAnalyticsModalPage::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CydaVoAnalyticsModalPage?> =
            arrayOfNulls(size)
    }
}
