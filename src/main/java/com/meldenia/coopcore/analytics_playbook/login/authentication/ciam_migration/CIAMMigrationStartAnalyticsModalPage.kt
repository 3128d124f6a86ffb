/*
 * Records analytics for the modal shown when the CIAM migration starts, wrapping the page beneath
 * it along with a token type. After the base modal data is filled, the token type goes into the
 * sent-token field and extraction is marked yes. The received and saved token fields are not
 * touched here.
 */
package com.meldenia.coopcore.analytics_playbook.login.authentication.ciam_migration

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class CIAMMigrationStartAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val tokenType: String
) : AnalyticsModalPage(
    page
) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.tokensent = tokenType
        model.tokenextracted = "yes"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(tokenType)
    }

    companion object CREATOR : Parcelable.Creator<CIAMMigrationStartAnalyticsModalPage> {
        /**
         * Reads in the order written: first the wrapped page, which must be an
         * AnalyticsEventInterface or the cast throws, then a token type string that must not be
         * null.
         */
        override fun createFromParcel(parcel: Parcel) =
            CIAMMigrationStartAnalyticsModalPage(
                parcel.readParcelable<Parcelable>(
                    CIAMMigrationStartAnalyticsModalPage::class.java.classLoader
                ) as AnalyticsEventInterface,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<CIAMMigrationStartAnalyticsModalPage>(size)
    }
}
