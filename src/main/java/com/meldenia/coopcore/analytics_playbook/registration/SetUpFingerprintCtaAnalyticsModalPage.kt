/*
 * Records a call-to-action inside a pop-up shown over another analytics page, tagged with the
 * biometrics interaction that occurred. It wraps the underlying page through AnalyticsModalPage
 * and layers interaction fields over whatever the base populate step writes. Parcelling stores the
 * wrapped page and then the interaction's enum name, and createFromParcel reads them back in that
 * same order.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class SetUpFingerprintCtaAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val interaction: BiometricsInteraction
) : AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The base call runs first, so the assignments below take precedence over anything it
        // sets.
        super.populatePageAnalyticsData(model)
        model.interactionelementtype = "popup"
        model.interactionelementdetails = interaction.type
        model.elementctainteraction = "yes"
        // Cleared so that the last-step-b flag, which SetUpFingerprintAnalyticsPage sets, does not
        // appear alongside step c.
        model.servicejourneylaststepb = null
        model.servicejourneylaststepc = "yes"
    }

    companion object CREATOR : Parcelable.Creator<SetUpFingerprintCtaAnalyticsModalPage> {

        override fun createFromParcel(parcel: Parcel): SetUpFingerprintCtaAnalyticsModalPage =
            SetUpFingerprintCtaAnalyticsModalPage(
                parcel.readParcelable(SetUpFingerprintCtaAnalyticsModalPage::class.java.classLoader)!!,
                BiometricsInteraction.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<SetUpFingerprintCtaAnalyticsModalPage?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(interaction.name)
    }
}
