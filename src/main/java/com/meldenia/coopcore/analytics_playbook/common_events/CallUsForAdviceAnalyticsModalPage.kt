/*
 * Records analytics for the call us for advice modal and uses the interaction's type to choose
 * between a button tap and a popup interaction. The base modal page fills the model first, and
 * this class then sets the CTA and interaction fields, plus the viewed-element fields for popups.
 * The parcel stores the page, the interaction's enum name and then the nullable viewed-element
 * details, and createFromParcel reads them in that same order.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class CallUsForAdviceAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val interaction: CallUsForAdviceInteraction,
    val viewedElementDetails: String?,
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            // CALL_CHARGES sets the CTA flag to null, and every other interaction sets it to yes.
            elementctainteraction = if (interaction.type == CallUsForAdviceInteraction.CALL_CHARGES.type) null else "yes"

            // CALL_US is reported as button position 1 of 2. Any other interaction, CALL_CHARGES
            // included, is reported as a popup.
            if (interaction.type == CallUsForAdviceInteraction.CALL_US.type) {
                interactionelementtype = "button"
                interactionelementdetails = "call us"
                interactionelementposition = "1 of 2"
                interactionelementtotalposition = "2"
            } else {
                interactionelementtype = "popup"
                interactionelementdetails = interaction.type
                viewedelementtype = "popup"
                // This value may be null because the constructor accepts null and the parcel reads
                // it back without a null check.
                viewedelementdetails = viewedElementDetails
                elementviewpopup = "yes"
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(page, flags)
        writeString(interaction.name)
        writeString(viewedElementDetails)
    }

    companion object CREATOR : Parcelable.Creator<CallUsForAdviceAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): CallUsForAdviceAnalyticsModalPage = with(parcel) {
            CallUsForAdviceAnalyticsModalPage(
                readParcelable(CallUsForAdviceAnalyticsModalPage::class.java.classLoader)!!,
                CallUsForAdviceInteraction.valueOf(readString()!!),
                readString(),
            )
        }

        override fun newArray(size: Int): Array<CallUsForAdviceAnalyticsModalPage?> =
            arrayOfNulls(size)
    }
}
