/*
 * Builds analytics data models for the add-new-payee payment journey, one fresh model per event
 * passed to getAnalyticsModel on the single instance. populateCommon first fills the fields shared
 * by every event: brand, journey labels, site sections 1 to 4, timestamp and customer identifiers.
 * Then one of six private handlers, chosen by the event's PageType, sets the page name, previous
 * page name, sitesection5, a journey-step flag and any error, popup or interaction fields. Every
 * page name passes through getPageNameString. Most previous pages are fixed per variant, but some
 * are looked up from a string carried on the event, using getPreviousTelvoTroPage or
 * getPreviousPage. Two branches also read a feature toggle through the stored Context.
 */
package com.meldenia.coopcore.analytics_playbook.payments.add_new_payee

import android.content.Context

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues
import com.meldenia.coopcore.model.FeatureToggleEnum

import app.common.SingletonHolder

/**
 * The constructor is private, so instances come only through the companion's SingletonHolder. The
 * Context is used only by the two FeatureToggleEnum.isEnabled checks, for the AlsaRenPage and
 * PaymentSuccessPage variants. Because it is a public var, assigning a different Context changes
 * which one those later toggle checks read.
 */
class AddNewPayeeAnalytics private constructor(var context: Context) {

    // Holds the single instance, created on first use from a Context
    companion object : SingletonHolder<AddNewPayeeAnalytics, Context>(::AddNewPayeeAnalytics) {
        /**
         * The apostrophe here is a typographic one, not ASCII. getPreviousTelvoTroPage compares
         * against this constant exactly, so a caller that passes a plain apostrophe gets an empty
         * previous page name.
         */
        private const val ACCOUNT_DOESNT_MATCH_SORTCODE_NAME = "account number doesn’t match sortcode and name"
        /**
         * Most of these labels do two jobs. They are the sitesection5 values that the handlers
         * report, and twelve of them are also the exact keys that getPreviousTelvoTroPage matches.
         * Editing the text of such a constant therefore changes both the reported section and
         * which strings resolve to a previous page.
         */
        private const val ACCOUNT_NAME_NO_MATCH = "account name no match"
        private const val ADDITIONAL_PAYEE_DETAILS = "additional payee details"
        private const val CALL_US = "call us"
        private const val CLICK_TO_CALL = "click to call"
        private const val CLOSE_MATCH = "close match"
        private const val CLOSE_MATCH_BUSINESS = "close match business"
        private const val CLOSE_MATCH_PERSONAL = "close match personal"
        private const val CONFIRM_PAYMENT_DETAILS = "confirm payment details"
        private const val CONFIRM_PAYMENT_WITH_FINGERPRINT = "confirm your payment with fingerprint"
        private const val CONFIRM_PAYMENT_WITH_PASSNUMBER = "confirm your payment with passnumber"
        /**
         * This label is used only as a sitesection5 value. It is not a key in
         * getPreviousTelvoTroPage, so passing it as telvoTroScreen falls to the else branch and
         * gives an empty previous page.
         */
        private const val COP_INVALID_REFERENCE = "cop check IVCR - invalid reference"
        private const val COP_LOADING_SCREEN = "cop loading screen"
        private const val FROM_ACCOUNT_PICKER = "from account picker"
        private const val FULL_MATCH = "full match"
        private const val MATCH_BUSINESS = "match a business"
        private const val MATCH_PERSON = "match a person"
        /**
         * Used for both interactionelementposition and interactionelementtotalposition in the
         * click-to-call branch, which reports the element as position 1 of 1.
         */
        private const val ONE = "1"
        private const val PAYMENT_DETAILS = "payment details"
        private const val PAYMENT_OPTIONS = "payment options"
        private const val PAYMENT_REFERENCE = "payment reference"
        private const val SCAM_WARNING_ACCOUNT_OR_CARD = "scam warning your account or card"
        private const val SCAM_WARNING_CALL_CHARGES = "scam warning call charges"
        private const val SCAM_WARNING_CALL_US = "scam warning call us"
        private const val SCAM_WARNING_CANCEL_PAYMENT = "scam warning cancel payment"
        private const val SCAM_WARNING_FRIEND_OR_FAMILY = "scam warning friend or family"
        private const val SCAM_WARNING_INVESTMENT = "scam warning investment"
        private const val SCAM_WARNING_INVOICE_OR_BILL = "scam warning invoice or bill"
        private const val SCAM_WARNING_PURCHASE = "scam warning purchase"
        private const val SCAM_WARNING_SELECTION = "scam warning selection"
        private const val SUCCESS = "success"
        private const val SWITCHED_ACCOUNT = "switched account"
        private const val UNABLE_TO_CHECK = "unable to check"
        private const val UNABLE_TO_CHECK_BANK_SERVICE_NOT_WORKING = "unable to check payee bank service is not working"
        private const val UNABLE_TO_CHECK_SERVICE_NOT_WORKING = "unable to check our service is not working"
        private const val WHY_CANCEL_PAYMENT = "why cancel payment"
        /**
         * Every flag this class sets gets this value. No field is ever set to a negative value
         * here, so flags a branch does not touch keep whatever default AnalyticsDataModel gives
         * them.
         */
        private const val YES = "yes"
    }

    /**
     * Every pagename and previouspagename in this class passes through here, including the empty
     * string that the two lookup functions return for unknown input. What an empty input comes
     * back as depends on AnalyticsValues.replaceBrandNameWithApplicationName.
     */
    private fun getPageNameString(pageEnumString: String): String {
        return AnalyticsValues.replaceBrandNameWithApplicationName(pageEnumString)
    }

    // Maps the confirmation-of-payee result screen to the page it was shown on
    private fun getPreviousTelvoTroPage(telvoTroPage: String) =
        when (telvoTroPage) {
            // Matching is exact, case-sensitive String equality against the constants. For
            // example, "switched account" resolves to the SWITCHED_ACCOUNT page, while "Switched
            // account" falls through to else and gives "".
            SWITCHED_ACCOUNT -> {
                AddNewPayeePagesEnum.SWITCHED_ACCOUNT.page
            }
            UNABLE_TO_CHECK -> {
                AddNewPayeePagesEnum.UNABLE_TO_CHECK.page
            }
            MATCH_BUSINESS -> {
                AddNewPayeePagesEnum.MATCH_BUSINESS.page
            }
            MATCH_PERSON -> {
                AddNewPayeePagesEnum.MATCH_PERSON.page
            }
            // The plain close-match label resolves to the COP_CLOSE_MATCH entry. The personal and
            // business close-match labels below each map to their own entries.
            CLOSE_MATCH -> {
                AddNewPayeePagesEnum.COP_CLOSE_MATCH.page
            }
            CLOSE_MATCH_PERSONAL -> {
                AddNewPayeePagesEnum.CLOSE_MATCH_PERSONAL.page
            }
            CLOSE_MATCH_BUSINESS -> {
                AddNewPayeePagesEnum.CLOSE_MATCH_BUSINESS.page
            }
            ACCOUNT_DOESNT_MATCH_SORTCODE_NAME -> {
                AddNewPayeePagesEnum.ACCOUNT_SORTCODE_NOT_MATCH.page
            }
            // A full match resolves to the payment details page, which is the same page every COP
            // result variant reports as its own previous page.
            FULL_MATCH -> {
                AddNewPayeePagesEnum.PAYMENT_DETAILS.page
            }
            ACCOUNT_NAME_NO_MATCH -> {
                AddNewPayeePagesEnum.COP_NAME_NOT_MATCH.page
            }
            UNABLE_TO_CHECK_SERVICE_NOT_WORKING -> {
                AddNewPayeePagesEnum.OUR_SERVICE_NOT_WORKING.page
            }
            UNABLE_TO_CHECK_BANK_SERVICE_NOT_WORKING -> {
                AddNewPayeePagesEnum.BANK_SERVICE_NOT_WORKING.page
            }
            else -> {
                ""
            }
        }

    // Maps the selected scam warning reason to its warning page
    private fun getPreviousPage(jalneVexReason: String) =
        when (jalneVexReason) {
            "Your account or card" -> {
                // The keys are literal display strings, not constants, and they must match
                // exactly. "A purchase" gives the SCAM_WARNING_PURCHASE page, but "a purchase" or
                // an empty reason gives "". That empty string then becomes the previous page name
                // in handleJalneVexPageType and handleConfirmPaymentPageType.
                AddNewPayeePagesEnum.SCAM_WARNING_ACCOUNT_OR_CARD.page
            }
            "An invoice or bill" -> {
                AddNewPayeePagesEnum.SCAM_WARNING_INVOICE_OR_BILL.page
            }
            "An investment" -> {
                AddNewPayeePagesEnum.SCAM_WARNING_INVESTMENT.page
            }
            "A purchase" -> {
                AddNewPayeePagesEnum.SCAM_WARNING_PURCHASE.page
            }
            "Paying a friend or family" -> {
                AddNewPayeePagesEnum.SCAM_WARNING_FRIEND_OR_FAMILY.page
            }
            else -> {
                ""
            }
        }

    /**
     * This method mutates the model it is given and returns the same object. getAnalyticsModel
     * ignores the return value and relies on the mutation alone.
     */
    private fun populateCommon(
        analyticsDataModel: AnalyticsDataModel
    ): AnalyticsDataModel {
        analyticsDataModel.apply {
            brand = AnalyticsValues.applicationName
            journeytype = "payments>pay someone new"
            macrojourneytype = "payments"
            // The timestamp is read from AnalyticsValues each time a model is built, so each event
            // carries the value current at that moment rather than one fixed when the singleton
            // was created.
            timestamp = AnalyticsValues.timeStamp
            sitearea = "app"
            contenttype = "personal"
            sitesection1 = "service"
            sitesection2 = "payments"
            sitesection3 = "new payee"
            sitesection4 = "funnel"
            // The customer and marketing cloud identifiers are read from AnalyticsValues at build
            // time. A model built before they are set carries whatever AnalyticsValues held at
            // that point.
            customerid = AnalyticsValues.customerID
            marketingcloudid = AnalyticsValues.marketingCloudId
        }
        return analyticsDataModel
    }

    /**
     * This is the only public entry point. It returns a newly built model and does not keep it, so
     * the caller owns the result.
     */
    fun getAnalyticsModel(addNewPayeeAnalyticsEvent: AddNewPayeeAnalyticsEvent): AnalyticsDataModel {
        // A new model is created for each call, so flags and messages set for one event cannot
        // carry over into the next.
        val analyticsDataModel = AnalyticsDataModel()
        // The common fields are filled before dispatch. None of the handlers assigns brand,
        // journey type, site sections 1 to 4 or the identifiers, so the two steps never overwrite
        // each other.
        populateCommon(analyticsDataModel)
        // Binding pageType as a val lets each branch smart-cast it and read that variant's nested
        // type without an explicit cast.
        when (val pageType = addNewPayeeAnalyticsEvent.pageType) {
            is PageType.AddNewPayeePageType -> {
                handleAddNewPayeePageType(
                    pageType.addNewPayeeType,
                    analyticsDataModel
                )
            }
            is PageType.CopPageType -> {
                handleCopPageType(pageType.copType, analyticsDataModel)
            }
            is PageType.AdditionalPayeeDetailsPageType -> {
                handleAdditionalPayeeDetailsPageType(
                    pageType.additionalPayeeDetailsType,
                    analyticsDataModel
                )
            }
            is PageType.JalneVexPageType -> {
                handleJalneVexPageType(pageType.jalneVexType, analyticsDataModel)
            }
            is PageType.ConfirmPaymentPageType -> {
                handleConfirmPaymentPageType(pageType.confirmPaymentPageType, analyticsDataModel)
            }
            is PageType.PaymentSuccessPageType -> {
                handlePaymentSuccessPageType(pageType.paymentSuccessPageType, analyticsDataModel)
            }
        }
        return analyticsDataModel
    }

    /**
     * The four payee-details variants all report the payment hub as the previous page and set
     * servicejourneystep1. CopLoadingScreen and CopFullMatch report payment details as the
     * previous page and set steps 2 and 3. FromAccountPicker sets step 1b. The MelvoRioCtaClick
     * variant sets no journey step and instead records a CTA interaction.
     */
    private fun handleAddNewPayeePageType(
        addNewPayeeType: PageType.AddNewPayeePageType.AddNewPayeePageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (addNewPayeeType) {
            is PageType.AddNewPayeePageType.AddNewPayeePageType.PayeeDetails -> {
                analyticsDataModel.pagename = getPageNameString(addNewPayeeType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAILS
                analyticsDataModel.servicejourneystep1 = YES
            }
            is PageType.AddNewPayeePageType.AddNewPayeePageType.PayeeDetailsWithPageError -> {
                analyticsDataModel.pagename = getPageNameString(addNewPayeeType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAILS
                analyticsDataModel.pageerrormessage =
                    addNewPayeeType.pageError.pageerrormessage
                // This page-error variant also marks a popup view through elementviewpopup. The
                // form-error variant below does not, and it sets pageerror, formerror and
                // formfielderror instead.
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.pageerror = YES
                analyticsDataModel.servicejourneystep1 = YES
            }
            is PageType.AddNewPayeePageType.AddNewPayeePageType.PayeeDetailsWithFormError -> {
                analyticsDataModel.pagename = getPageNameString(addNewPayeeType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAILS
                analyticsDataModel.formerrormessage =
                    addNewPayeeType.formError.formerrormessage
                analyticsDataModel.formfielderrorelementdetails =
                    addNewPayeeType.formError.formfielderrorelementdetails
                analyticsDataModel.formfielderrormessage =
                    addNewPayeeType.formError.formfielderrormessage
                // In the form-error variant, pageerrormessage is taken from the formError object,
                // not from a separate pageError.
                analyticsDataModel.pageerrormessage =
                    addNewPayeeType.formError.pageerrormessage
                analyticsDataModel.pageerror = YES
                analyticsDataModel.formerror = YES
                analyticsDataModel.formfielderror = YES
                analyticsDataModel.servicejourneystep1 = YES
            }
            is PageType.AddNewPayeePageType.AddNewPayeePageType.PayeeDetailsCancel -> {
                analyticsDataModel.pagename = getPageNameString(addNewPayeeType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAILS
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.servicejourneystep1 = YES
            }
            is PageType.AddNewPayeePageType.AddNewPayeePageType.CopLoadingScreen -> {
                analyticsDataModel.pagename = getPageNameString(addNewPayeeType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = COP_LOADING_SCREEN
                analyticsDataModel.servicejourneystep2 = YES
            }
            is PageType.AddNewPayeePageType.AddNewPayeePageType.CopFullMatch -> {
                analyticsDataModel.pagename = getPageNameString(addNewPayeeType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = FULL_MATCH
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.AddNewPayeePageType.AddNewPayeePageType.MelvoRioCtaClick -> {
                analyticsDataModel.pagename = getPageNameString(addNewPayeeType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = PAYMENT_DETAILS
                // This variant records a CTA click rather than a journey step. The interaction
                // type is fixed to the payment options label, and the details text comes from the
                // event.
                analyticsDataModel.interactionelementtype = PAYMENT_OPTIONS
                analyticsDataModel.interactionelementdetails =
                    addNewPayeeType.interactionelementdetails.interactionelementdetails
                analyticsDataModel.elementctainteraction = YES
            }
            is PageType.AddNewPayeePageType.AddNewPayeePageType.FromAccountPicker -> {
                analyticsDataModel.pagename = getPageNameString(addNewPayeeType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_HUB.page)
                analyticsDataModel.sitesection5 = FROM_ACCOUNT_PICKER
                // The account picker uses its own step flag, servicejourneystep1b, separate from
                // the payee-details step1.
                analyticsDataModel.servicejourneystep1b = YES
            }
        }
    }

    /**
     * All twelve COP result variants share the same shape: the name from their own pageEnum, the
     * payment details page as the previous page, and servicejourneystep3. They differ only in the
     * sitesection5 label, which is also the key that getPreviousTelvoTroPage accepts for most of
     * them.
     */
    private fun handleCopPageType(
        copType: PageType.CopPageType.CopPageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (copType) {
            is PageType.CopPageType.CopPageType.CopMatchBusiness -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = MATCH_BUSINESS
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopMatchPerson -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = MATCH_PERSON
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopCloseMatchBusiness -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CLOSE_MATCH_BUSINESS
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopCloseMatchPersonal -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CLOSE_MATCH_PERSONAL
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopCloseMatch -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CLOSE_MATCH
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopNameNotMatch -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = ACCOUNT_NAME_NO_MATCH
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopUnableToCheck -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = UNABLE_TO_CHECK
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopAccountSortcodeNotMatch -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = ACCOUNT_DOESNT_MATCH_SORTCODE_NAME
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopOurServiceNotWorking -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = UNABLE_TO_CHECK_SERVICE_NOT_WORKING
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopBankServiceNotWorking -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = UNABLE_TO_CHECK_BANK_SERVICE_NOT_WORKING
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopInvalidReferenceIVCR -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                // The invalid-reference label is reported here, but getPreviousTelvoTroPage has no
                // entry for it.
                analyticsDataModel.sitesection5 = COP_INVALID_REFERENCE
                analyticsDataModel.servicejourneystep3 = YES
            }
            is PageType.CopPageType.CopPageType.CopSwitchedAccount -> {
                analyticsDataModel.pagename = getPageNameString(copType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = SWITCHED_ACCOUNT
                analyticsDataModel.servicejourneystep3 = YES
            }
        }
    }

    /**
     * The previous page depends on which COP result screen the user came from, looked up from
     * telvoTroScreen. All three variants set servicejourneystep4.
     */
    private fun handleAdditionalPayeeDetailsPageType(
        additionalPayeeDetailsType: PageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsPageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (additionalPayeeDetailsType) {
            is PageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetails -> {
                analyticsDataModel.pagename =
                    getPageNameString(additionalPayeeDetailsType.pageEnum.page)
                // The telvoTroScreen string is looked up first and then brand-substituted. For
                // example, "close match business" resolves to the CLOSE_MATCH_BUSINESS page name,
                // while an unrecognised string passes "" into getPageNameString.
                analyticsDataModel.previouspagename =
                    getPageNameString(getPreviousTelvoTroPage(additionalPayeeDetailsType.telvoTroScreen))
                analyticsDataModel.sitesection5 = ADDITIONAL_PAYEE_DETAILS
                analyticsDataModel.servicejourneystep4 = YES
            }
            is PageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsError -> {
                analyticsDataModel.pagename =
                    getPageNameString(additionalPayeeDetailsType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(getPreviousTelvoTroPage(additionalPayeeDetailsType.telvoTroScreen))
                analyticsDataModel.sitesection5 = ADDITIONAL_PAYEE_DETAILS
                // The error variant copies all four messages from formError and sets pageerror,
                // formerror and formfielderror. It sets no popup flag, unlike the cancel variant
                // below.
                analyticsDataModel.formerrormessage =
                    additionalPayeeDetailsType.formError.formerrormessage
                analyticsDataModel.formfielderrorelementdetails =
                    additionalPayeeDetailsType.formError.formfielderrorelementdetails
                analyticsDataModel.formfielderrormessage =
                    additionalPayeeDetailsType.formError.formfielderrormessage
                analyticsDataModel.pageerrormessage =
                    additionalPayeeDetailsType.formError.pageerrormessage
                analyticsDataModel.pageerror = YES
                analyticsDataModel.formerror = YES
                analyticsDataModel.formfielderror = YES
                analyticsDataModel.servicejourneystep4 = YES
            }
            is PageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsPageType.AdditionalPayeeDetailsCancel -> {
                analyticsDataModel.pagename =
                    getPageNameString(additionalPayeeDetailsType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(getPreviousTelvoTroPage(additionalPayeeDetailsType.telvoTroScreen))
                analyticsDataModel.sitesection5 = ADDITIONAL_PAYEE_DETAILS
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.servicejourneystep4 = YES
            }
        }
    }

    /**
     * The step flags follow the screen order. The selection variant and its cancel set step5, with
     * additional payee details as the previous page. The five reason variants set step6 from the
     * selection page. The cancel-payment pair sets step6a, with the previous page taken from the
     * event's reason. The call-us pair sets step6b from the cancel-payment page. The CydaVo
     * variant sets step6c from the call-us page.
     */
    private fun handleJalneVexPageType(
        jalneVexType: PageType.JalneVexPageType.JalneVexPageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (jalneVexType) {
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexSelection -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.ADDITIONAL_PAYEE_DETAILS.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_SELECTION
                analyticsDataModel.servicejourneystep5 = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexPurchase -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_SELECTION.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_PURCHASE
                analyticsDataModel.servicejourneystep6 = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexFriendOrFamily -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_SELECTION.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_FRIEND_OR_FAMILY
                analyticsDataModel.servicejourneystep6 = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexAccountOrCard -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_SELECTION.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_ACCOUNT_OR_CARD
                analyticsDataModel.servicejourneystep6 = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexInvestment -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_SELECTION.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_INVESTMENT
                analyticsDataModel.servicejourneystep6 = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexInvoiceOrBill -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_SELECTION.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_INVOICE_OR_BILL
                analyticsDataModel.servicejourneystep6 = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexCancelPayment -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                // The previous page depends on the reason text the user picked. For example, "An
                // investment" resolves to the SCAM_WARNING_INVESTMENT page, and any unlisted text
                // gives an empty previous page.
                analyticsDataModel.previouspagename = getPageNameString(getPreviousPage(jalneVexType.jalneVexReason))
                analyticsDataModel.sitesection5 = SCAM_WARNING_CANCEL_PAYMENT
                analyticsDataModel.servicejourneystep6a = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexCancelPaymentCancel -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(getPreviousPage(jalneVexType.jalneVexReason))
                analyticsDataModel.sitesection5 = SCAM_WARNING_CANCEL_PAYMENT
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.servicejourneystep6a = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexCancelPaymentReason -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(getPreviousPage(jalneVexType.jalneVexReason))
                analyticsDataModel.sitesection5 = SCAM_WARNING_CANCEL_PAYMENT
                // The reason branch sets no journey-step flag. It records the chosen reason as
                // interaction details under the fixed why-cancel-payment type, together with a CTA
                // interaction flag.
                analyticsDataModel.interactionelementtype = WHY_CANCEL_PAYMENT
                analyticsDataModel.interactionelementdetails =
                    jalneVexType.interactionelementdetails.interactionelementdetails
                analyticsDataModel.elementctainteraction = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexCallUs -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_CANCEL_PAYMENT.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_CALL_US
                analyticsDataModel.servicejourneystep6b = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexCallUsCancel -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_CANCEL_PAYMENT.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_CALL_US
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.servicejourneystep6b = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexCallUsClickToCall -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_CANCEL_PAYMENT.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_CALL_US
                // Unlike the other CTA branches, this one takes no text from the event. The
                // details are the fixed call-us label, and the position and total are both 1.
                analyticsDataModel.interactionelementtype = CLICK_TO_CALL
                analyticsDataModel.interactionelementdetails =
                    CALL_US
                analyticsDataModel.interactionelementposition = ONE
                analyticsDataModel.interactionelementtotalposition = ONE
                analyticsDataModel.elementctainteraction = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexCydaVo -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.SCAM_WARNING_CALL_US.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_CALL_CHARGES
                analyticsDataModel.servicejourneystep6c = YES
            }
            is PageType.JalneVexPageType.JalneVexPageType.JalneVexSelectionCancel -> {
                analyticsDataModel.pagename = getPageNameString(jalneVexType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(AddNewPayeePagesEnum.ADDITIONAL_PAYEE_DETAILS.page)
                analyticsDataModel.sitesection5 = SCAM_WARNING_SELECTION
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.servicejourneystep5 = YES
            }
        }
    }

    private fun handleConfirmPaymentPageType(
        confirmPaymentPageType: PageType.ConfirmPaymentPageType.ConfirmPaymentPageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (confirmPaymentPageType) {
            is PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.AlsaRenPage -> {
                analyticsDataModel.pagename = getPageNameString(confirmPaymentPageType.pageEnum.page)
                // This previous page also comes from the reason text through getPreviousPage, so
                // it is the reason-specific warning page, or empty for text that getPreviousPage
                // does not list.
                analyticsDataModel.previouspagename = getPageNameString(getPreviousPage(confirmPaymentPageType.jalneVexReason))
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_DETAILS
                analyticsDataModel.interactionelementtype = PAYMENT_REFERENCE
                // The payment reference and amount are passed through from the event unchanged, as
                // the interaction details and the amount field.
                analyticsDataModel.interactionelementdetails = confirmPaymentPageType.reference
                analyticsDataModel.amount = confirmPaymentPageType.amount
                analyticsDataModel.servicejourneylaststep = YES
                // The toggle is checked on every call through the stored Context. When it is off,
                // viewedelementtype is not set at all on this model.
                if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context))
                    analyticsDataModel.viewedelementtype = PAYMENT_OPTIONS
            }
            is PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.AlsaRenPageCancel -> {
                analyticsDataModel.pagename = getPageNameString(confirmPaymentPageType.pageEnum.page)
                analyticsDataModel.previouspagename = getPageNameString(getPreviousPage(confirmPaymentPageType.jalneVexReason))
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_DETAILS
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.servicejourneylaststep = YES
            }
            is PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmPassNumber -> {
                analyticsDataModel.pagename = getPageNameString(confirmPaymentPageType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_PASSNUMBER
                // Entering the pass number or fingerprint screens sets servicejourneylaststepb,
                // and the details page above sets servicejourneylaststep. The two steps are
                // tracked by separate fields.
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmPassNumberError1 -> {
                analyticsDataModel.pagename = getPageNameString(confirmPaymentPageType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_PASSNUMBER
                analyticsDataModel.formerrormessage =
                    confirmPaymentPageType.formError.formerrormessage
                analyticsDataModel.formfielderrorelementdetails =
                    confirmPaymentPageType.formError.formfielderrorelementdetails
                analyticsDataModel.formfielderrormessage =
                    confirmPaymentPageType.formError.formfielderrormessage
                analyticsDataModel.pageerrormessage =
                    confirmPaymentPageType.formError.pageerrormessage
                // Both pass-number error variants set formfielderror but not formerror or
                // pageerror, even though pageerrormessage is filled from formError.
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.formfielderror = YES
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmPassNumberError2 -> {
                analyticsDataModel.pagename = getPageNameString(confirmPaymentPageType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_PASSNUMBER
                analyticsDataModel.formerrormessage =
                    confirmPaymentPageType.formError.formerrormessage
                analyticsDataModel.formfielderrorelementdetails =
                    confirmPaymentPageType.formError.formfielderrorelementdetails
                analyticsDataModel.formfielderrormessage =
                    confirmPaymentPageType.formError.formfielderrormessage
                analyticsDataModel.pageerrormessage =
                    confirmPaymentPageType.formError.pageerrormessage
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.formfielderror = YES
                // The only difference between Error2 and Error1 is this logout flag.
                analyticsDataModel.logout = YES
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmFingerPrint2FaError2 -> {
                analyticsDataModel.pagename = getPageNameString(confirmPaymentPageType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_FINGERPRINT
                // The 2FA error variants read their message from pageError rather than formError,
                // and set pageerror and logout.
                analyticsDataModel.pageerrormessage =
                    confirmPaymentPageType.pageError.pageerrormessage
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.pageerror = YES
                analyticsDataModel.logout = YES
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmPassNumber2FaError2 -> {
                analyticsDataModel.pagename = getPageNameString(confirmPaymentPageType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_PASSNUMBER
                analyticsDataModel.pageerrormessage =
                    confirmPaymentPageType.pageError.pageerrormessage
                analyticsDataModel.elementviewpopup = YES
                analyticsDataModel.pageerror = YES
                analyticsDataModel.logout = YES
                analyticsDataModel.servicejourneylaststepb = YES
            }
            is PageType.ConfirmPaymentPageType.ConfirmPaymentPageType.ConfirmFingerprint -> {
                analyticsDataModel.pagename = getPageNameString(confirmPaymentPageType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.CONFIRM_PAYMENT_DETAILS.page)
                analyticsDataModel.sitesection5 = CONFIRM_PAYMENT_WITH_FINGERPRINT
                analyticsDataModel.servicejourneylaststepb = YES
            }
        }
    }

    /**
     * There is a single success variant. Its previous page is fixed to the pass number
     * confirmation page, and it sets servicejourneycomplete along with the payment amount from the
     * event.
     */
    private fun handlePaymentSuccessPageType(
        paymentSuccessPageType: PageType.PaymentSuccessPageType.PaymentSuccessPageType,
        analyticsDataModel: AnalyticsDataModel
    ) {
        when (paymentSuccessPageType) {
            is PageType.PaymentSuccessPageType.PaymentSuccessPageType.PaymentSuccessPage -> {
                analyticsDataModel.pagename = getPageNameString(paymentSuccessPageType.pageEnum.page)
                analyticsDataModel.previouspagename =
                    getPageNameString(AddNewPayeePagesEnum.CONFIRM_PASS_NUMBER.page)
                analyticsDataModel.sitesection5 = SUCCESS
                analyticsDataModel.amount = paymentSuccessPageType.amount
                analyticsDataModel.servicejourneycomplete = YES
                // This is the same toggle check as in the AlsaRenPage branch. It is evaluated per
                // call, so switching the toggle affects the next model that is built.
                if (FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.isEnabled(context))
                    analyticsDataModel.viewedelementtype = PAYMENT_OPTIONS
            }
        }
    }
}
