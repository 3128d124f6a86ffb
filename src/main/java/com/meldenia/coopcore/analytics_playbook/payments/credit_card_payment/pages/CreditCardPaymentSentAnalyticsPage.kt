/*
 * Describes the credit card payment-sent page for analytics. It reports PAYMENT_SENT as its page
 * and returns the previous path it was constructed with. It fills the model with the funnel
 * section names, the completion flags and the optional amount.
 */
package com.meldenia.coopcore.analytics_playbook.payments.credit_card_payment.pages

import kotlinx.parcelize.Parcelize

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.PayAndTransferAnalyticsJourney

@Parcelize
class CreditCardPaymentSentAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val amount: String?
) : PayAndTransferAnalyticsJourney(),
    AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.PAYMENT_SENT
    }

    override val currentPath: AnalyticsPageName get() {
        // Joins the current page onto what getModifiedPreviousPath(1) returns and pairs the result
        // with getReplacementValues(). Neither method is defined in this class.
        return AnalyticsPageName(getModifiedPreviousPath(1) + currentPage, getReplacementValues())
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "credit card payment"
        model.sitesection5 = "payment sent"
        model.journeytype = "credit card payment"
        model.elementctainteraction = "yes"
        model.servicejourneycomplete = "yes"
        // A null amount is passed through to the model unchanged.
        model.amount = amount
    }
}
