/*
 * Builds the analytics data model for the pay-an-existing-payee journey. getAnalyticsModel creates
 * a fresh model and fills the fields every page shares through populateCommon. It then routes on
 * the event's page type to one of three handlers, which write the page-specific fields into that
 * same model in place. Each handler case sets the page name from the event's own page enum, a
 * fixed previous page, a section-five label from the companion constants and a journey-step flag.
 * Error and feature-toggle fields are added where a case needs them. In the code shown, the
 * Context held by the instance is read only for the feature-toggle checks.
 */
package com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee

import android.content.Context

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.ConfirmDetails
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.ConfirmDetailsCancel
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.Fingerprint
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.FingerprintBackendError
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.PassNumber
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.PassNumberBackendError
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.PassNumberIncorrectPassNumber
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.ConfirmDetailsPageType.ConfirmDetailsPageType.PassNumberLockdown
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.PaymentDetailPageType.PaymentDetailPageType.FromAccountPicker
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetails
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetailsCancel
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetailsWithFormError
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.PaymentDetailPageType.PaymentDetailPageType.PaymentDetailsWithPageError
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.PaymentDetailPageType.PaymentDetailPageType.ToAccountPicker
import com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee.PageType.PaymentSuccessPageType.PaymentSuccessPageType.PaymentSuccess
import com.meldenia.coopcore.model.FeatureToggleEnum

import app.common.SingletonHolder

/**
 * The constructor is private, so instances come through the companion's SingletonHolder, which is
 * given the constructor reference as its factory. context is a public var, and both feature-toggle
 * checks read whatever it holds at the moment they run.
 */
class ExistingPayeeAnalytics private constructor(var context: Context) {

    companion object : SingletonHolder<ExistingPayeeAnalytics, Context>(::ExistingPayeeAnalytics) {
        /**
         * These are section-five labels plus the flag value. YES is the only value this class ever
         * writes into a yes/no flag.
         */
        private const val FROM_ACCOUNT_PICKER = "from account picker"
        private const val TO_ACCOUNT_PICKER = "payee picker"
        private const val PAYMENT_OPTIONS = "payment options"
        private const val PAYMENT_REFERENCE = "payment reference"
        private const val CONFIRM_DETAIL = "review"
        private const val CONFIRM_PAYMENT_WITH_PASSNUMBER = "confirm your payment with passnumber"
        private const val CONFIRM_PAYMENT_WITH_FINGERPRINT = "confirm your payment with fingerprint"
        private const val PAYMENT_DETAIL = "payment details"
        private const val PAYMENT_SUCCESS = "success"
        private const val YES = "yes"
    }

    /**
     * Every page name, current and previous, passes through here, so
     * AnalyticsValues.replaceBrandNameWithApplicationName is applied before it reaches the model.
     */
    private fun getPageNameString(pageName: String): String {
        return AnalyticsValues.replaceBrandNameWithApplicationName(pageName)
    }

    /**
     * Writes the fields shared by every page of this journey and returns the same model it was
     * given, so getAnalyticsModel can create and fill it in one expression. Brand, timestamp,
     * customer id and marketing cloud id are read from AnalyticsValues each time a model is built,
     * so they reflect those values at that moment.
     */
    private fun populateCommon(analyticsDataModel: AnalyticsDataModel): AnalyticsDataModel {
        analyticsDataModel.brand = AnalyticsValues.applicationName
        analyticsDataModel.journeytype = "payments>pay an existing payee"
        analyticsDataModel.macrojourneytype = "payments"
        analyticsDataModel.timestamp = AnalyticsValues.timeStamp
        analyticsDataModel.sitearea = "app"
        analyticsDataModel.contenttype = "personal"
        analyticsDataModel.sitesection1 = "service"
        analyticsDataModel.sitesection2 = "payments"
        analyticsDataModel.sitesection3 = "existing payee"
        analyticsDataModel.sitesection4 = "funnel"
        analyticsDataModel.customerid = AnalyticsValues.customerID
        analyticsDataModel.marketingcloudid = AnalyticsValues.marketingCloudId
        return analyticsDataModel
    }

    /**
     * Fills the fields for the payment-details step and its pickers. The main page, cancel and
     * both error variants name the payment hub as previous page and set servicejourneystep1. The
     * from and to pickers instead name payment details as previous page, use their own
     * section-five labels, and set servicejourneystep1a and servicejourneystep1b respectively.
     */
    private fun handlePaymentDetailPageType(
        paymentDetailType: PageType.PaymentDetailPageType.PaymentDetailPageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (paymentDetailType) {
            is PaymentDetailsWithPageError -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAIL
                analyticsDataModel.pageerrormessage =
                    paymentDetailType.pageError.pageErrorMessage
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.pageerror = YES
                analyticsDataModel.servicejourneystep1 = YES
            }
            is PaymentDetailsWithFormError -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAIL
                analyticsDataModel.formerrormessage =
                    paymentDetailType.formError.pageErrorMessage
                analyticsDataModel.formfielderrorelementdetails =
                    paymentDetailType.formError.formFieldElementDetails
                analyticsDataModel.formfielderrormessage =
                    paymentDetailType.formError.formFieldErrorMessage
                analyticsDataModel.pageerrormessage =
                    paymentDetailType.formError.pageErrorMessage
                analyticsDataModel.pageerror = YES
                analyticsDataModel.formerror = YES
                analyticsDataModel.formfielderror = YES
                analyticsDataModel.servicejourneystep1 = YES
            }
            is FromAccountPicker -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.PAYMENT_DETAIL.page)
                analyticsDataModel.sitesection5 = FROM_ACCOUNT_PICKER
                analyticsDataModel.servicejourneystep1a = YES
            }
            is PaymentDetails -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAIL
                analyticsDataModel.servicejourneystep1 = YES
            }
            is PaymentDetailsCancel -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAIL
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.servicejourneystep1 = YES
            }
            is ToAccountPicker -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.PAYMENT_DETAIL.page)
                analyticsDataModel.sitesection5 = TO_ACCOUNT_PICKER
                analyticsDataModel.servicejourneystep1b = YES
            }
        }
    }

    /**
     * Fills the fields for the review step and the two ways of authorising it. The review page and
     * its cancel variant name payment details as previous page and set servicejourneylaststep.
     * Every fingerprint and passnumber case names confirm details as previous page and sets
     * servicejourneylaststepb instead. For example, a Fingerprint event ends up with the shared
     * fields and its own page name. Its previous page comes from CONFIRM_DETAILS, sitesection5 is
     * "confirm your payment with fingerprint" and servicejourneylaststepb is "yes".
     */
    private fun handlePaymentConfirmPageType(
        paymentConfirmDetailType: PageType.ConfirmDetailsPageType.ConfirmDetailsPageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (paymentConfirmDetailType) {
            is ConfirmDetails -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentConfirmDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.PAYMENT_DETAIL.page)
                analyticsDataModel.sitesection5 = CONFIRM_DETAIL
                analyticsDataModel.interactionelementtype = PAYMENT_REFERENCE
                // Only whether a reference exists is recorded, as the fixed text "Has Reference"
                // or "None"; the reference itself is not copied here.
                analyticsDataModel.interactionelementdetails = if (paymentConfirmDetailType.hasReference) {
                    "Has Reference"
                } else {
                    "None"
                }
                analyticsDataModel.amount = paymentConfirmDetailType.amount
                analyticsDataModel.servicejourneylaststep = YES

                // The payment-options fields are written only while the future-dated payments
                // toggle is on. When it is off they are left untouched, so the model keeps
                // whatever it already held for them.
                if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)) {
                    analyticsDataModel.viewedelementtype = PAYMENT_OPTIONS
                    analyticsDataModel.viewedelementdetails = paymentConfirmDetailType.viewedElementDetails
                }
            }
            is ConfirmDetailsCancel -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentConfirmDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.PAYMENT_DETAIL.page)
                analyticsDataModel.sitesection5 = CONFIRM_DETAIL
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.servicejourneylaststep = YES
            }
            is Fingerprint -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentConfirmDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.CONFIRM_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_FINGERPRINT
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is FingerprintBackendError -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentConfirmDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.CONFIRM_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_FINGERPRINT
                analyticsDataModel.pageerrormessage =
                    paymentConfirmDetailType.pageError.pageErrorMessage
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.pageerror = YES
                analyticsDataModel.logout = YES
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PassNumber -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentConfirmDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.CONFIRM_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_PASSNUMBER
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PassNumberBackendError -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentConfirmDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.CONFIRM_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_PASSNUMBER
                analyticsDataModel.pageerrormessage =
                    paymentConfirmDetailType.pageError.pageErrorMessage
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.pageerror = YES
                analyticsDataModel.logout = YES
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PassNumberIncorrectPassNumber -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentConfirmDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.CONFIRM_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_PASSNUMBER
                analyticsDataModel.formerrormessage =
                    paymentConfirmDetailType.formError.formErrorMessages
                analyticsDataModel.formfielderrorelementdetails =
                    paymentConfirmDetailType.formError.formFieldElementDetails
                analyticsDataModel.formfielderrormessage =
                    paymentConfirmDetailType.formError.formFieldErrorMessage
                analyticsDataModel.pageerrormessage =
                    paymentConfirmDetailType.formError.pageErrorMessage
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.formfielderror = YES
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PassNumberLockdown -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentConfirmDetailType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.CONFIRM_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_PASSNUMBER
                analyticsDataModel.formerrormessage =
                    paymentConfirmDetailType.formError.formErrorMessages
                analyticsDataModel.formfielderrorelementdetails =
                    paymentConfirmDetailType.formError.formFieldElementDetails
                analyticsDataModel.formfielderrormessage =
                    paymentConfirmDetailType.formError.formFieldErrorMessage
                analyticsDataModel.pageerrormessage =
                    paymentConfirmDetailType.formError.pageErrorMessage
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.lockedout = YES
                analyticsDataModel.formfielderror = YES
                analyticsDataModel.logout = YES
                analyticsDataModel.servicejourneylaststepb = YES
            }
        }
    }

    /**
     * The when has a single branch. It names confirm details as previous page, copies the amount
     * and marks the journey complete.
     */
    private fun handlePaymentSuccessPageType(
        paymentSuccessType: PageType.PaymentSuccessPageType.PaymentSuccessPageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (paymentSuccessType) {
            is PaymentSuccess -> {
                analyticsDataModel.pagename =
                    getPageNameString(paymentSuccessType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(ExistingPayeePagesEnum.CONFIRM_DETAILS.page)
                analyticsDataModel.sitesection5 = PAYMENT_SUCCESS
                // The amount is copied from the event as given, with no formatting here.
                analyticsDataModel.amount = paymentSuccessType.amount
                analyticsDataModel.servicejourneycomplete = YES

                // Uses the same toggle as the review page, read from context at the time of this
                // call.
                if (FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context)) {
                    analyticsDataModel.viewedelementtype = PAYMENT_OPTIONS
                    analyticsDataModel.viewedelementdetails = paymentSuccessType.viewedElementDetails
                }
            }
        }
    }

    /**
     * Each call builds and returns its own model, so one event's fields never leak into another's.
     * The outer when picks the handler by page-type group, and that handler's own when picks the
     * exact page.
     */
    fun getAnalyticsModel(
        existingPayeeAnalyticsEvent: ExistingPayeeAnalyticsEvent
    ): AnalyticsDataModel {
        // populateCommon runs first so the handlers only add page-specific fields. None of the
        // handlers overwrite the shared fields it sets.
        val analyticsDataModel: AnalyticsDataModel = populateCommon(AnalyticsDataModel())
        // Binding pageType in the when subject lets each branch read that subtype's own field
        // without a cast.
        when (val pageType: PageType = existingPayeeAnalyticsEvent.pageType) {
            is PageType.PaymentDetailPageType -> {
                handlePaymentDetailPageType(pageType.paymentDetailType, analyticsDataModel)
            }
            is PageType.ConfirmDetailsPageType -> {
                handlePaymentConfirmPageType(pageType.paymentConfirmDetailType, analyticsDataModel)
            }
            is PageType.PaymentSuccessPageType -> {
                handlePaymentSuccessPageType(pageType.paymentSuccessType, analyticsDataModel)
            }
        }

        return analyticsDataModel
    }
}
