/*
 * Records the fingerprint-login radio-button choice on the settings screen as a modal analytics
 * event over a wrapped page. The choice is held as a BiometricCtaInteraction. Its type text goes
 * into the interaction details, and its constant name is what crosses the Parcel.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class BiometricCtaForLoginAnalyticsPage(
    override val page: AnalyticsEventInterface,
    private val biometricEnabled: BiometricCtaInteraction,
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Runs before the assignments below, so those values win for any field the base class also
        // sets.
        super.populatePageAnalyticsData(model)
        model.sitesection2 = "more"
        model.sitesection3 = "my setting and details"
        model.interactionelementtype = "radio button"
        // Joins the label and the type with one space, so a type of X gives "log in with
        // fingerprint id: X".
        model.interactionelementdetails = String.format(
            "%s %s",
            "log in with fingerprint id:",
            biometricEnabled.type
        )
        model.journeytype = "setting and details"
        model.macrojourneytype = "setting and details"
        model.servicejourneystep1 = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        // Stores the enum constant's name, not its type text. valueOf in createFromParcel throws
        // IllegalArgumentException if the name matches no constant, so renaming a constant breaks
        // reading parcels that carry the old name.
        dest.writeString(biometricEnabled.name)
    }

    companion object CREATOR : Parcelable.Creator<BiometricCtaForLoginAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): BiometricCtaForLoginAnalyticsPage {
            return BiometricCtaForLoginAnalyticsPage(
                parcel.readParcelable(BiometricCtaForLoginAnalyticsPage::class.java.classLoader)!!,
                BiometricCtaInteraction.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<BiometricCtaForLoginAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

}
