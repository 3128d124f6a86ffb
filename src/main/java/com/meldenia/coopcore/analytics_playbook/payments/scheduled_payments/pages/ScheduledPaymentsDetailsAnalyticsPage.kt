/*
 * Describes the analytics page for a scheduled payment's details. It adds the last-step flag and
 * the caller's site section five to the shared journey fields. The current page comes from the
 * stored enum, with SCHEDULED_PAYMENTS as the fallback. The parcel layout matches the cancel page:
 * previous path, site section, then enum name, and Creator reads them back in that order.
 */
package com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.ScheduledPaymentsAnalyticsJourney

class ScheduledPaymentsDetailsAnalyticsPage(private val previousPages: AnalyticsPageName, private val siteSectionValue: String, private val storedCurrentPage: AnalyticsPage) :
    ScheduledPaymentsAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage
        get() {
            // The check here is isNotEmpty, so a name of only whitespace counts as present,
            // whereas the cancel page uses isNotBlank.
            return if (storedCurrentPage.name.isNotEmpty()) {
                storedCurrentPage
            } else {
                AnalyticsPage.SCHEDULED_PAYMENTS
            }
        }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Sets the last-step flag rather than the complete flag set by the cancel page.
        model.servicejourneylaststep = "yes"
        model.sitesection5 = siteSectionValue
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The enum is stored by name, so renaming an AnalyticsPage constant breaks reading any parcel
     * written before the rename.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeString(siteSectionValue)
        dest.writeString(storedCurrentPage.name)
    }

    class Creator : Parcelable.Creator<ScheduledPaymentsDetailsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ScheduledPaymentsDetailsAnalyticsPage {
            // A missing string makes !! throw, and an unknown page name makes valueOf throw.
            return ScheduledPaymentsDetailsAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                AnalyticsPage.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ScheduledPaymentsDetailsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledPaymentsDetailsAnalyticsPage> = Creator()
    }
}
