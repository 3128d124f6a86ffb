/*
 * Supplies analytics data for the EXISTING_CUSTOMER registration page. Each getter returns either
 * a fixed page or the stored AnalyticsPageName, and populatePageAnalyticsData writes the page
 * string and a preamble flag into the caller's model.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class ExistingCustomerAnalyticsPage(private val previousPages: AnalyticsPageName): RegistrationAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.EXISTING_CUSTOMER
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        // Sets the same preamble flag as PreviousAppUserAnalyticsPage, so in the model the two
        // pages differ only through the sitesection5 value.
        model.servicejourneypreamble = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel carries nothing but previousPages; the fixed currentPage needs no storing
        // because every instance returns the same value.
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ExistingCustomerAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ExistingCustomerAnalyticsPage {
            return ExistingCustomerAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ExistingCustomerAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
