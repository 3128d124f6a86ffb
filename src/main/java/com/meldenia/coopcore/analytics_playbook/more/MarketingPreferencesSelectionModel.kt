/*
 * Holds one nullable String per marketing contact channel plus a third-party consent value, and
 * lets Android pass it through a Parcel by writing and reading all five fields in a fixed order.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable

data class MarketingPreferencesSelectionModel(
        var post: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var text: String? = null,
        var thirdPartyConsent: String? = null
) : Parcelable {
    /**
     * The field order here must match the constructor argument order read back in
     * createFromParcel, so a new field has to go in the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(post)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(text)
        parcel.writeString(thirdPartyConsent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketingPreferencesSelectionModel> {
        override fun createFromParcel(parcel: Parcel): MarketingPreferencesSelectionModel {
            return MarketingPreferencesSelectionModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MarketingPreferencesSelectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
