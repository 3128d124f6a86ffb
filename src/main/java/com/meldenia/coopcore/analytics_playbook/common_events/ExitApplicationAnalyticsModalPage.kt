/*
 * Records a choice to continue to the website from an exit popup, including the link being opened,
 * and parcels the page, the interaction and the link. The base modal page fills the model first,
 * then the interaction, CTA and URL fields are set. The parcel order is page, interaction enum
 * name, then exit link, and createFromParcel must read in that order.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class ExitApplicationAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val interaction: ExitApplicationInteraction,
    val exitLink: String
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            interactionelementtype = "popup"
            // The template joins continue to our website, a space and the interaction's type into
            // one details string.
            interactionelementdetails = "%s %s".format(
                "continue to our website",
                this@ExitApplicationAnalyticsModalPage.interaction.type
            )
            elementctainteraction = "yes"
            // The this@ label makes sure the page's own exitLink is read, not a like-named member
            // of the model inside the with block.
            url = this@ExitApplicationAnalyticsModalPage.exitLink
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(page, flags)
        writeString(interaction.name)
        writeString(exitLink)
    }

    companion object CREATOR : Parcelable.Creator<ExitApplicationAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): ExitApplicationAnalyticsModalPage =
            with(parcel) {
                ExitApplicationAnalyticsModalPage(
                    readParcelable(ExitApplicationAnalyticsModalPage::class.java.classLoader)!!,
                    ExitApplicationInteraction.valueOf(readString()!!),
                    readString()!!,
                )
            }

        override fun newArray(size: Int): Array<ExitApplicationAnalyticsModalPage?> =
            arrayOfNulls(size)
    }
}
