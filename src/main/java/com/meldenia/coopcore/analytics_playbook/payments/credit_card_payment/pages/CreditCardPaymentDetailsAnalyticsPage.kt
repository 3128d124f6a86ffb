/*
 * Supplies analytics data for the credit card payment details step, which takes one of two forms
 * depending on whether the amount field is shown. The isAmountVisible flag drives sitesection5,
 * currentPage and currentPath, so all three describe either the payment-details page or the
 * payment-to page. The product name is lowercased into the "[eVar72]" replacement value. The
 * object parcels its previous path, flag and product name in that order.
 */
package com.meldenia.coopcore.analytics_playbook.payments.credit_card_payment.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.PayAndTransferAnalyticsJourney

class CreditCardPaymentDetailsAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val isAmountVisible: Boolean,
    private var productName: String = ""
) : PayAndTransferAnalyticsJourney(), AnalyticsEventInterface {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "credit card payment"
        model.journeytype = "credit card payment"
        model.elementctainteraction = "yes"
        model.servicejourneystep1 = "yes"
        // For example, isAmountVisible = true gives sitesection5 "payment details" and the page
        // PAYMENT_DETAILS. False gives "payment to" and the page PAYMENT_TO.
        if (isAmountVisible)
            model.sitesection5 = "payment details"
        else
            model.sitesection5 = "payment to"
    }

    override val currentPage: AnalyticsPage get() {
        return if (isAmountVisible)
            AnalyticsPage.PAYMENT_DETAILS
        else
            AnalyticsPage.PAYMENT_TO

    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPath: AnalyticsPageName get() {
        // Both forms start from getModifiedPreviousPath(1). Only the hidden-amount form inserts
        // CREDIT_CARD_PAYMENT between that prefix and the current page.
        return if (isAmountVisible)
            AnalyticsPageName(
                getModifiedPreviousPath(1) + currentPage,
                replacementValues = getReplacementValues()
            )
        else
            AnalyticsPageName(
                getModifiedPreviousPath(1) + AnalyticsPage.CREDIT_CARD_PAYMENT + currentPage,
                replacementValues = getReplacementValues()
            )

    }

    override fun getReplacementValues(): MutableMap<String, String> {
        // Takes AnalyticsEventInterface's map and adds the lowercased product name under
        // "[eVar72]", as the confirm-details page does.
        val map = super<AnalyticsEventInterface>.getReplacementValues()
        val evar72 = productName.lowercase()
        map["[eVar72]"] = evar72
        return map
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            previousPages.writeToParcel(this, flags)
            writeInt(if (isAmountVisible) 1 else 0)
            writeString(productName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardPaymentDetailsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): CreditCardPaymentDetailsAnalyticsPage {
            // Reads the flag as true for any non-zero value and asserts the product name is
            // non-null. This matches the int and the non-null string that writeToParcel emits.
            return CreditCardPaymentDetailsAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                ), parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreditCardPaymentDetailsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
