/*
 * Reports a stop-sharing modal to analytics. The page keeps which StopSharingInteraction happened
 * plus optional third-party and product details, and populatePageAnalyticsData writes the fields
 * that fit that interaction into an AnalyticsDataModel. pageName adds the third-party trading name
 * when one is set. As a Parcelable, writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_dashboard

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage
import java.util.Locale

class StopSharingAnalyticsModalPage(override val page: AnalyticsEventInterface,
                                    val interaction: StopSharingInteraction,
                                    val viewedElementDetails: String? = null,
                                    private val journeyType: ObieJourneyType? = null,
                                    private val tppTradingName: String? = null,
                                    private val tppId: String? = null,
                                    private val tppAgentTradingName: String? = null,
                                    private val productHoldings: String? = null)
    : AnalyticsModalPage(page) {


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The base fills its fields first and the branch then sets the modal fields, so on any field
     * both write, the branch value is the one that stays.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        when (interaction) {
            StopSharingInteraction.STOP_SHARING_ALL,
            StopSharingInteraction.STOP_SHARING -> {
                // Both stop-sharing buttons report the constant's own type together with the
                // third-party details.
                model.interactionelementtype = "button"
                model.interactionelementdetails = interaction.type
                // Locale.ROOT keeps the lowercased enum name the same whatever the device
                // language; a null journeyType gives null.
                model.tpptype = journeyType?.name?.lowercase(Locale.ROOT)
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
            }
            StopSharingInteraction.STOP_SHARING_ALERT -> {
                model.interactionelementtype = "popup"
                // Fixed text is used here instead of interaction.type, and productHoldings is sent
                // only on this branch.
                model.interactionelementdetails = "stop sharing"
                model.servicejourneylaststep = "yes"
                model.productholdings = productHoldings
            }
            StopSharingInteraction.STOP_SHARING_CANCEL_ALERT -> {
                model.interactionelementtype = "popup"
                model.interactionelementdetails = interaction.type
                model.servicejourneylaststep = "yes"
                model.elementviewpopup = "yes"
            }
            StopSharingInteraction.ERROR_ALERT -> {
                // Reported as a viewed popup with no interaction type, using viewedElementDetails
                // as both the error message and the details.
                model.viewedelementtype = "popup"
                model.pageerrormessage = viewedElementDetails
                model.pageerror = "yes"
                model.viewedelementdetails = viewedElementDetails
                model.elementviewpopup = "yes"
            }
        }
    }

    override val pageName
        get() = super.pageName + (tppTradingName?.let { ">$tppTradingName" } ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(page, flags)
        parcel.writeString(interaction.name)
        parcel.writeString(viewedElementDetails)
        // A nullable enum goes out as 1 followed by its name, or as 0 alone, and createFromParcel
        // reads it back the same way.
        journeyType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(tppTradingName)
        parcel.writeString(tppId)
        parcel.writeString(tppAgentTradingName)
        parcel.writeString(productHoldings)
    }

    companion object CREATOR : Parcelable.Creator<StopSharingAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): StopSharingAnalyticsModalPage {
            // The !! and valueOf calls throw if page or interaction is missing, or if a stored
            // name matches no constant.
            return StopSharingAnalyticsModalPage(
                    parcel.readParcelable(StopSharingAnalyticsModalPage::class.java.classLoader)!!,
                    StopSharingInteraction.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else ObieJourneyType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<StopSharingAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }
}
