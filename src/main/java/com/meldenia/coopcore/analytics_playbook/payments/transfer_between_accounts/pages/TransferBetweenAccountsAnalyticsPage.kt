/*
 * Describes the payment-details step, the first step of the transfer-between-accounts journey, as
 * a parcelable analytics event. Its only state is the previous path. currentPath is built from
 * that path and appends two pages, and populatePageAnalyticsData marks this page as the journey's
 * first step on top of the shared journey fields.
 */
package com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts.TransferBetweenAccountsAnalyticsJourney

class TransferBetweenAccountsAnalyticsPage(private val previousPages: AnalyticsPageName): TransferBetweenAccountsAnalyticsJourney(),
    AnalyticsEventInterface, Parcelable {

    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.PAYMENT_DETAILS
    override val currentPath: AnalyticsPageName
        get() {
            // Unlike the confirm and sent pages, two entries are appended after
            // getModifiedPreviousPath(amountToDrop = 1): TRANSFER_BETWEEN_ACCOUNTS, then
            // PAYMENT_DETAILS.
            return AnalyticsPageName(getModifiedPreviousPath(amountToDrop = 1) + AnalyticsPage.TRANSFER_BETWEEN_ACCOUNTS + currentPage, getReplacementValues())
        }
    override val previousPath: AnalyticsPageName
        get() {
            return previousPages
        }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection5 = "payment details"
        model.elementctainteraction = "yes"
        model.servicejourneystep1 = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the previous path is written, so createFromParcel reads just one AnalyticsPageName; any
     * new constructor field must be added to both sides in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    /**
     * Naming the companion CREATOR puts a static CREATOR field on the class, which is where
     * Android looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<TransferBetweenAccountsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): TransferBetweenAccountsAnalyticsPage {
            return TransferBetweenAccountsAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TransferBetweenAccountsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
