/*
 * Describes the payment-sent step that closes the transfer-between-accounts journey as a
 * parcelable analytics event. It has the same constructor shape, path rule and parcel layout as
 * the confirm page. It differs in its page, PAYMENT_SENT, and in marking the journey complete
 * rather than its last step. Its populatePageAnalyticsData also sets sitesection3, sitesection4
 * and journeytype itself.
 */
package com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts.TransferBetweenAccountsAnalyticsJourney

class TransferBetweenAccountsSentAnalyticsPage (private val previousPages: AnalyticsPageName, private val amount: String?, private val isFutureDatedPaymentsEnabledForTransferBetAccounts: Boolean, private val viewElementDetails: String?): TransferBetweenAccountsAnalyticsJourney(), AnalyticsEventInterface, Parcelable {


    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.PAYMENT_SENT

    override val currentPath: AnalyticsPageName
        get() {
            return AnalyticsPageName(getModifiedPreviousPath(amountToDrop = 1) + currentPage, getReplacementValues())
        }

    override val previousPath: AnalyticsPageName
        get() {
            return previousPages
        }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // These three values match what
        // TransferBetweenAccountsAnalyticsJourney.populateCommonAnalyticsData writes, so either
        // call order leaves the same result in those fields.
        model.sitesection3 = "funnel"
        model.sitesection4 = "transfer between accounts"
        model.sitesection5 = "payment sent"
        model.journeytype = "transfer between accounts"
        model.elementctainteraction = "yes"
        model.servicejourneycomplete = "yes"
        model.amount = amount
        // The fields are left unset when the flag is false, so the viewed-element fields keep any
        // earlier value in the model.
        if (isFutureDatedPaymentsEnabledForTransferBetAccounts){
            model.viewedelementtype = "payment options"
            model.viewedelementdetails = viewElementDetails
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeString(amount)
        dest.writeInt(if (isFutureDatedPaymentsEnabledForTransferBetAccounts) 1 else 0)
        dest.writeString(viewElementDetails)
    }

    companion object CREATOR : Parcelable.Creator<TransferBetweenAccountsSentAnalyticsPage> {
        /**
         * Reads the previous path, amount, flag (non-zero means true) and view details in the same
         * order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): TransferBetweenAccountsSentAnalyticsPage {
            return TransferBetweenAccountsSentAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                ), parcel.readString(), parcel.readInt() != 0, parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<TransferBetweenAccountsSentAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
