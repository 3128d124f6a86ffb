/*
 * Describes the payments entry page for analytics, switching between two pages on whether the
 * account list is empty. With accounts, it reports the payment hub page and fills the funnel site
 * sections. Without them, it reports the pay-and-transfer page and sets only the journey type. It
 * is Parcelable and stores the previous path followed by the flag as an int.
 */
package com.meldenia.coopcore.analytics_playbook.payments.common_payment_pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.PayAndTransferAnalyticsJourney

class PayAndTransferAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val isAccountListEmpty: Boolean
) : PayAndTransferAnalyticsJourney(), AnalyticsEventInterface {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.journeytype = "payments"
        // In the empty-list case, sitesection3, sitesection4 and servicejourneypreamble keep
        // whatever the model already holds, so only journeytype is certain to be set.
        if (!isAccountListEmpty) {
            model.sitesection3 = "funnel"
            model.sitesection4 = "payment hub"
            model.servicejourneypreamble = "yes"
        }
    }

    override val currentPage: AnalyticsPage get() {
        return if(isAccountListEmpty) {
            AnalyticsPage.PAY_AND_TRANSFER
        }else {
            AnalyticsPage.PAYMENT_HUB
        }
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            previousPages.writeToParcel(this, flags)
            // The Boolean is parcelled as 1 or 0. createFromParcel treats any non-zero int as true
            // and must read the fields in this same order.
            writeInt(if(isAccountListEmpty) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayAndTransferAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): PayAndTransferAnalyticsPage {
            return PayAndTransferAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                ), parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PayAndTransferAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
