/*
 * Describes the confirm-details step of the transfer-between-accounts journey as an analytics
 * event that can be passed through an Android Parcel. The page keeps the path it came from and
 * builds its own path from it. On top of the journey's shared fields it adds the amount, and also
 * the payment-options view details when future-dated payments are enabled. Writing to and reading
 * from the Parcel must use the same field order.
 */
package com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.transfer_between_accounts.TransferBetweenAccountsAnalyticsJourney

class ReviewPaymentDetailsAnalyticsPage(private val previousPages: AnalyticsPageName, private val amount: String?, private val isFutureDatedPaymentsEnabledForTransferBetAccounts: Boolean, private val viewElementDetails: String?): TransferBetweenAccountsAnalyticsJourney(),
    AnalyticsEventInterface, Parcelable {
    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.CONFIRM_DETAILS
    override val currentPath: AnalyticsPageName
        get() {
            // Path is getModifiedPreviousPath(amountToDrop = 1) followed by CONFIRM_DETAILS.
            return AnalyticsPageName(getModifiedPreviousPath(amountToDrop = 1) + currentPage, getReplacementValues())
        }
    override val previousPath: AnalyticsPageName
        get() {
            return previousPages
        }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection5 = "confirm details"
        model.amount = amount
        model.elementctainteraction = "yes"
        model.servicejourneylaststep = "yes"
        // When the flag is false, the two viewed-element fields are not touched, so they keep
        // whatever value the model already held.
        if (isFutureDatedPaymentsEnabledForTransferBetAccounts){
            model.viewedelementtype = "payment options"
            model.viewedelementdetails = viewElementDetails
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is fixed as previous path, amount, flag, then view details; createFromParcel reads
     * in exactly this order, so reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeString(amount)
        // The flag is written as the int 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (isFutureDatedPaymentsEnabledForTransferBetAccounts) 1 else 0)
        dest.writeString(viewElementDetails)
    }

    companion object CREATOR : Parcelable.Creator<ReviewPaymentDetailsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ReviewPaymentDetailsAnalyticsPage {
            return ReviewPaymentDetailsAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<ReviewPaymentDetailsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
