/*
 * Wraps another analytics event as a modal, reusing the parent AnalyticsModalPage data and adding
 * exit-button interaction fields. The wrapped page and the interaction details text are the only
 * state, and both are written to and read from the parcel.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.lost_stolen_replacement

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

import java.util.Locale

/**
 * Analytics modal page for the lost, stolen or replacement card flow.
 */
class LostStolenReplacementAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val interactionElementDetails: String
) : AnalyticsModalPage(page) {

    override fun describeContents() = 0

    /**
     * The parent fills the model first, then the interaction fields override it. Locale.ROOT keeps
     * the lowercasing independent of the device language.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.apply {
            interactionelementtype = "exit button"
            interactionelementdetails = interactionElementDetails.lowercase(Locale.ROOT)
            elementctainteraction = "yes"
        }
    }

    /**
     * The wrapped page is written with its class identity. Reading it back uses this class's class
     * loader, and the !! rejects a null page.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(interactionElementDetails)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LostStolenReplacementAnalyticsModalPage> = Creator()
    }

    class Creator : Parcelable.Creator<LostStolenReplacementAnalyticsModalPage> {
        override fun newArray(size: Int): Array<LostStolenReplacementAnalyticsModalPage?> =
            arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): LostStolenReplacementAnalyticsModalPage =
            LostStolenReplacementAnalyticsModalPage(
                parcel.readParcelable<AnalyticsEventInterface>(
                    LostStolenReplacementAnalyticsModalPage::class.java.classLoader)!!,
                parcel.readString()!!)
    }
}
