/*
 * Records analytics for a modal shown over another page when the CIAM migration finishes. It holds
 * the wrapped page and a token type, lets the modal base class fill its data first, and then sets
 * the token fields. The wrapped page is parcelled first and the token type string second, and
 * reading follows the same order.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication.ciam_migration

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class CIAMMigrationCompleteAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val tokenType: String
) : AnalyticsModalPage(
    page
) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.tokenreceived = tokenType
        model.tokensaved = "yes"
        // The extracted and sent token fields are set to null outright rather than kept at
        // whatever the model held.
        model.tokenextracted = null
        model.tokensent = null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(tokenType)
    }

    companion object CREATOR : Parcelable.Creator<CIAMMigrationCompleteAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel) =
            CIAMMigrationCompleteAnalyticsModalPage(
                parcel.readParcelable<Parcelable>(
                    CIAMMigrationCompleteAnalyticsModalPage::class.java.classLoader
                ) as AnalyticsEventInterface,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<CIAMMigrationCompleteAnalyticsModalPage>(size)
    }
}
