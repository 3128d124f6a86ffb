/*
 * Supplies analytics data for the FORGOTTEN_SECURITY_DETAILS registration page and can be
 * parcelled. Its one field, the AnalyticsPageName from the constructor, backs previousPath and is
 * the sole content written to and read from a parcel.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class ForgottenSecurityDetailsAnalyticsPage(private val previousPages: AnalyticsPageName): RegistrationAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.FORGOTTEN_SECURITY_DETAILS
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        // Uses the step2b flag rather than a plain numbered one, while sitesection5 is filled the
        // same way as on the other registration pages.
        model.servicejourneystep2b = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ForgottenSecurityDetailsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ForgottenSecurityDetailsAnalyticsPage {
            // Delegates reading to AnalyticsPageName.CREATOR, mirroring writeToParcel, which
            // delegates writing to previousPages itself.
            return ForgottenSecurityDetailsAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ForgottenSecurityDetailsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
