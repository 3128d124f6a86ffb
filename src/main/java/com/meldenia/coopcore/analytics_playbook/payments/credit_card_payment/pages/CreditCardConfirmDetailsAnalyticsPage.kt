/*
 * Supplies analytics data for the confirm-details step of the credit card payment, marked as the
 * journey's last step. It carries the payment amount, and the product name becomes a replacement
 * value. Its current path is getModifiedPreviousPath(1) followed by CONFIRM_DETAILS, with
 * replacement values from the overridden getReplacementValues. The parcel holds the previous path,
 * amount and product name in that order.
 */
package com.meldenia.coopcore.analytics_playbook.payments.credit_card_payment.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.PayAndTransferAnalyticsJourney

/**
 * amount may be null. It is copied into model.amount unchanged and round-trips through the parcel
 * as a nullable string.
 */
class CreditCardConfirmDetailsAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val amount: String?,
    private var productName: String = ""
) : PayAndTransferAnalyticsJourney(), AnalyticsEventInterface {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "credit card payment"
        model.sitesection5 = "confirm details"
        model.journeytype = "credit card payment"
        model.elementctainteraction = "yes"
        model.servicejourneylaststep = "yes"
        model.amount = amount
    }

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.CONFIRM_DETAILS
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPath: AnalyticsPageName get() {
        return AnalyticsPageName(
            getModifiedPreviousPath(1) + currentPage,
            replacementValues = getReplacementValues()
        )
    }

    override fun getReplacementValues(): MutableMap<String, String> {
        // Takes the map from AnalyticsEventInterface's getReplacementValues, not
        // PayAndTransferAnalyticsJourney's. It then stores the product name, lowercased, under the
        // "[eVar72]" key, so "Gold Card" becomes "gold card".
        val map = super<AnalyticsEventInterface>.getReplacementValues()
        val evar72 = productName.lowercase()
        map["[eVar72]"] = evar72
        return map
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            previousPages.writeToParcel(this, flags)
            writeString(amount)
            writeString(productName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardConfirmDetailsAnalyticsPage> {
        /**
         * writeToParcel always writes a non-null productName, so the non-null assertion holds for
         * parcels that method produced, as long as the read order matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardConfirmDetailsAnalyticsPage {
            return CreditCardConfirmDetailsAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CreditCardConfirmDetailsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

}
