/*
 * Records analytics for an account-locked popup and carries that data across Android parcels.
 * populatePageAnalyticsData first lets the base modal page fill the model, then sets popup
 * interaction and view fields and marks the user as locked out. writeToParcel and
 * CREATOR.createFromParcel must stay in step: the page comes first, then the interaction's enum
 * name.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class AccountLockedAnalyticsPage(
    override val page: AnalyticsEventInterface,
    val interaction: AccountLockedInteraction,
) : AnalyticsModalPage(page) {
    /**
     * The base is called first so that the fields set below overwrite anything it wrote to the
     * same keys.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            interactionelementtype = "popup"
            // The analytics text comes from the interaction's type property, but the parcel stores
            // its enum name.
            interactionelementdetails = interaction.type
            viewedelementtype = "popup"
            viewedelementdetails = "account locked"
            elementviewpopup = "yes"
            lockedout = "yes"
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(page, flags)
        writeString(interaction.name)
    }

    companion object CREATOR : Parcelable.Creator<AccountLockedAnalyticsPage> {
        /**
         * valueOf rebuilds the interaction from its written name and throws if no constant has
         * that name.
         */
        override fun createFromParcel(parcel: Parcel): AccountLockedAnalyticsPage = with(parcel) {
            AccountLockedAnalyticsPage(
                readParcelable(AccountLockedAnalyticsPage::class.java.classLoader)!!,
                AccountLockedInteraction.valueOf(readString()!!),
            )
        }

        override fun newArray(size: Int): Array<AccountLockedAnalyticsPage?> =
            arrayOfNulls(size)
    }
}
