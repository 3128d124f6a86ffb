/*
 * Describes the analytics page for the scheduled payments entry screen. Its current page is always
 * SCHEDULED_PAYMENTS. It marks the journey preamble on top of the shared journey fields, and it
 * builds its current path from the modified previous path. Only the previous path is parcelled, so
 * Creator rebuilds the page from that single value.
 */
package com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.ScheduledPaymentsAnalyticsJourney

class ScheduledPaymentsAnalyticsPage(private val previousPages: AnalyticsPageName) :
    ScheduledPaymentsAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.SCHEDULED_PAYMENTS

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Flags this page as the preamble of the service journey; section five is left as the
        // model already holds it.
        model.servicejourneypreamble = "yes"
    }

    override val currentPath: AnalyticsPageName get() {
        // Same construction as the cancel page, with the current page fixed to SCHEDULED_PAYMENTS.
        return AnalyticsPageName(getModifiedPreviousPath(1) + currentPage, getReplacementValues())
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the previous path, because the other values are constants and need no
        // saving.
        previousPages.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ScheduledPaymentsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ScheduledPaymentsAnalyticsPage {
            // Reads just the AnalyticsPageName that writeToParcel wrote, so the two methods must
            // stay in step.
            return ScheduledPaymentsAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ScheduledPaymentsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledPaymentsAnalyticsPage> = Creator()
    }
}
