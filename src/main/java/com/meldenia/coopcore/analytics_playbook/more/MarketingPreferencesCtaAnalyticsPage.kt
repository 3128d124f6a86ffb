/*
 * Records the user's marketing preference choices as a modal analytics event over a wrapped page.
 * populatePageAnalyticsData writes the choices twice: once as labelled text in the interaction
 * details, and once as a compact comma-separated flag string built by getPreferenceValues. The
 * preferences object parcels itself after the wrapped page and is restored through its own
 * CREATOR.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class MarketingPreferencesCtaAnalyticsPage(
    override val page: AnalyticsEventInterface,
    private val preferences: MarketingPreferencesSelectionModel,
) : AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.sitesection2 = "more"
        model.sitesection3 = "my setting and details"
        model.sitesection4 = "marketing preferences"
        model.interactionelementtype = "radio button"
        // Prints five label/value pairs in the fixed order post, phone, email, text message, third
        // party consent. The values appear as raw strings, so a post value of enable shows as
        // "post: enable".
        model.interactionelementdetails = String.format(
            "%s %s, %s %s, %s %s, %s %s, %s %s",
            "post:",
            preferences.post,
            "phone:",
            preferences.phone,
            "email:",
            preferences.email,
            "text message:",
            preferences.text,
            "third party consent:",
            preferences.thirdPartyConsent
        )
        model.journeytype = "marketing preferences"
        model.macrojourneytype = "setting and details"
        model.elementctainteraction = "yes"
        model.servicejourneycomplete = "yes"
        // Holds the same five choices as the details above, but reduced to 1/0 flags.
        model.marketingpreferences = getPreferenceValues()
    }

    /**
     * Maps each choice to 1 only when it equals "enable" exactly, and to 0 for any other value,
     * including null or different casing. Flags keep the details' order, and a fixed last field is
     * appended. Post enabled and the rest not gives "1,0,0,0,0,POPHEMMETP".
     */
    private fun getPreferenceValues(): String {
        return String.format(
            "%s,%s,%s,%s,%s,%s",
            if (this.preferences.post == "enable") 1 else 0,
            if (this.preferences.phone == "enable") 1 else 0,
            if (this.preferences.email == "enable") 1 else 0,
            if (this.preferences.text == "enable") 1 else 0,
            if (this.preferences.thirdPartyConsent == "enable") 1 else 0,
            "POPHEMMETP"
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        // Written after the page, because createFromParcel reads the page first and then hands the
        // same parcel to MarketingPreferencesSelectionModel.CREATOR.
        preferences.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MarketingPreferencesCtaAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): MarketingPreferencesCtaAnalyticsPage {
            return MarketingPreferencesCtaAnalyticsPage(
                parcel.readParcelable(
                    MarketingPreferencesCtaAnalyticsPage::class.java.classLoader
                )!!,
                MarketingPreferencesSelectionModel.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MarketingPreferencesCtaAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

}
