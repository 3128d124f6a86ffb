/*
 * Describes the analytics page for cancelling a scheduled payment. It inherits the shared journey
 * fields and adds the completion flag and site section five. currentPath puts the chosen current
 * page after the modified previous path. The class writes its three constructor values to a Parcel
 * in a fixed order, and Creator reads them back in that same order.
 */
package com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.ScheduledPaymentsAnalyticsJourney

class CancelScheduledPaymentsAnalyticsPage(private val previousPages: AnalyticsPageName, private val siteSectionValue: String, private val storedCurrentPage: AnalyticsPage) :
    ScheduledPaymentsAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage
        get() {
            // Uses the stored page unless its enum name is blank, in which case SCHEDULED_PAYMENTS
            // is used.
            return if (storedCurrentPage.name.isNotBlank()) {
                storedCurrentPage
            } else {
                AnalyticsPage.SCHEDULED_PAYMENTS
            }
        }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Marks the service journey complete; section five is the caller's string, passed through
        // unchanged.
        model.servicejourneycomplete = "yes"
        model.sitesection5 = siteSectionValue
    }

    override val currentPath: AnalyticsPageName get() {
        // Appends currentPage to getModifiedPreviousPath(1) and pairs the result with
        // getReplacementValues() to form the new path.
        return AnalyticsPageName(getModifiedPreviousPath(1) + currentPage, getReplacementValues())
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is previous path, site section, page enum name; createFromParcel must read the fields
     * in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeString(siteSectionValue)
        dest.writeString(storedCurrentPage.name)
    }

    class Creator : Parcelable.Creator<CancelScheduledPaymentsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): CancelScheduledPaymentsAnalyticsPage {
            // readString()!! throws if a null was written, and valueOf throws
            // IllegalArgumentException if the name matches no AnalyticsPage constant.
            return CancelScheduledPaymentsAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                AnalyticsPage.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<CancelScheduledPaymentsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelScheduledPaymentsAnalyticsPage> = Creator()
    }
}
