/*
 * Defines the fixed set of screen names that analytics tracking strings are built from: each
 * constant holds a display string, and getPageString fills bracketed placeholders in it from a
 * replacement map. AnalyticsPageName keeps an array of these constants, parcels them by constant
 * name and restores them with valueOf, then joins each constant's filled-in string with '>' to
 * form the tracked page name.
 */
package com.meldenia.coopcore.analytics_playbook.common

/**
 * An enumerated class containing all page names for use by the Analytics Playbook
 *
 * @property page A string containing the page name
 */
enum class AnalyticsPage(val page: String) {
    /**
     * The bracketed text is a placeholder, not a literal name: AnalyticsPageName's default
     * replacement map has the key "[brand]", so with that map this entry comes out as
     * AnalyticsValues.applicationName instead of the text shown here.
     */
    BRAND("[brand]"),
    APP("app"),
    LOGIN("login"),
    APP_OPEN("app open"),
    FINGERPRINT("fingerprint"),
    PASSCODE("passcode"),
    MY_ACCOUNTS("my accounts"),
    /**
     * OB_CANT_LOG_IN further down has the same string, so the two cannot be told apart in the
     * tracked page name; only their constant names, which are what gets parcelled, differ.
     * UPDATE_EMAIL and UPDATE_YOUR_EMAIL, and PRE_CONFIRM_PAYMENT and CONFIRM_PAYMENT, share
     * strings in the same way.
     */
    CANT_LOG_IN("can't log in"),
    HELP("help"),
    MANAGE_CARD("manage card"),
    FREEZE_CARD("freeze card"),
    CHOOSE_CARD("choose card"),
    REPORT_LOST_OR_STOLEN("report a card lost or stolen"),
    ADDITIONAL_CARDHOLDER("additional cardholder"),
    CONFIRM_ADDRESS("confirm address"),
    REQUEST_NEW_PIN("request a new pin"),
    ORDER_RECEIVED("order received"),
    PAYMENT_CONTROL_PAGE("payment control"),
    PAYMENT_CONTROL_CREDIT_CARD("payment control (credit card view)"),
    PRODUCT_SERVICE_CONTROL("product or service"),
    INTERNATIONAL_PAYMENT_CONTROL("international"),
    GAMBLING_CONTROL("gambling"),
    SAFER_GAMBLING_CONTROL("safer gambling"),
    REGISTRATION("registration"),
    PREVIOUS_APP_USER("previous app user"),
    EXISTING_CUSTOMER("existing customer"),
    SET_UP("set-up"),
    VERIFYING_USERNAME("verifying username"),
    VERIFYING_SECURITY_DETAILS("verifying security details"),
    FORGOTTEN_SECURITY_DETAILS("forgotten security details"),
    VERIFICATION_CODE("verification code"),
    ENTER_VERIFICATION_CODE("enter verification code"),
    CREATE_PASSNUMBER("create passnumber"),
    CONFIRM_PASSNUMBER("confirm passnumber"),
    SET_UP_FINGERPRINT("set up fingerprint"),
    SUCCESSFUL_REGISTRATION("successful registration"),
    PAY_AND_TRANSFER("pay and transfer"),
    PAYMENT_FROM("payment from"),
    PAYMENT_HUB("payment hub"),
    CREDIT_CARD_PAYMENT("credit card payment"),
    PAYMENT_TO("payment to"),
    CHOOSE_CREDIT_CARD("choose credit card"),
    PAYMENT_DETAILS("payment details"),
    CONFIRM_DETAILS("confirm details"),
    PAYMENT_SENT("payment sent"),
    SCHEDULED_PAYMENTS("scheduled payments"),
    STANDING_ORDER_PAYMENT_DETAILS("standing order payment details"),
    FUTURE_DATED_PAYMENT_DETAILS("future dated payment details"),
    DIRECT_DEBIT_PAYMENT_DETAILS("direct debit payment details"),
    STANDING_ORDER_PAYMENT_CANCELLED("standing order payment cancelled"),
    FUTURE_DATED_PAYMENT_CANCELLED("future dated payment cancelled"),
    DIRECT_DEBIT_CANCELLED("direct debit cancelled"),
    TRANSFER_BETWEEN_ACCOUNTS("transfer between accounts"),
    PRODUCTS("products"),
    SAVINGS("savings"),
    ONLINE_SAVER("online saver"),
    SUMMARY("summary"),
    CHECK_ELIGIBILITY("check eligibility"),
    CONFIRM_YOUR_DETAILS("confirm your details"),
    UPDATE_EMAIL("update email"),
    UPDATE_PHONE_NUMBER("update phone number"),
    NOT_ELIGIBLE("not eligible"),
    ELIGIBLE_PRODUCTS("eligible products"),
    /**
     * PREVIOUS_NAME has the same string, so which of the two a screen uses changes nothing in the
     * output.
     */
    NAME("name"),
    GENDER("gender"),
    EMPLOYMENT_STATUS("employment status"),
    RESIDENTIAL_STATUS("residential status"),
    MARITAL_STATUS("marital status"),
    NATIONALITY("nationality"),
    TAX_STATUS("tax status"),
    NONE_TAX_RESIDENT("none tax resident"),
    CHECK_AND_CONFIRM("check and confirm"),
    APPLICATION_COMPLETE("application complete"),
    APPLICATION_CANCELLED("application cancelled"),
    APPLICATION("application"),
    IMPORTANT_DOCUMENTS("important documents"),
    MORE("more"),
    ABOUT("about"),
    TERMS_AND_CONDITIONS("terms and conditions"),
    PRIVACY_POLICY("privacy policy"),
    SERVICE_QUALITY_RESULTS("service quality results"),
    VIEW_AND_DELETE_PAYEES("view and delete payees"),
    PAYEE_DELETED("successfully deleted"),
    MY_SETTINGS_AND_DETAILS("my settings and details"),
    PERSONAL_DETAILS("personal details"),
    UPDATE_PHONE_NUMBERS("update phone numbers"),
    PHONE_NUMBERS_UPDATED("phone numbers updated"),
    UPDATE_EMAIL_ADDRESS("update email address"),
    EMAIL_UPDATED("email updated"),
    MARKETING_PREFERENCES("marketing preferences"),
    NOTIFICATIONS("notifications"),
    CONFIRM_FINGERPRINT("confirm fingerprint id"),
    CONFIRM_YOUR_PASSNUMBER("confirm your passnumber"),
    /**
     * Its string is empty; placed first in a path, it leaves the built page name empty, so
     * AnalyticsPageName.buildPageName puts no '>' before the next page.
     */
    DEFAULT_PAGE(""),
    OUR_PRODUCTS("our products"),
    CREDIT_CARDS("credit cards"),
    THREE_YEAR_FIXED_RATE_CREDIT_CARD("3 year fixed rate credit card"),
    APPLY_NOW("apply now"),
    UPDATE_YOUR_EMAIL("update email"),
    GLOBAL_INTERNET_CHECK_ERROR("internet check"),
    PREVIOUS_NAME("name"),
    /**
     * Both address entries and both manual-address entries below share their strings, so the
     * online saver variants differ from these only by constant name.
     */
    FIND_ADDRESS("address"),
    FIND_ADDRESS_ONLINE_SAVER("address"),
    ADD_ADDRESS_MANUAL("add address manually"),
    ADD_ADDRESS_MANUAL_ONLINE_SAVER("add address manually"),
    INCOME("personal income"),
    HOUSEHOLD_INCOME("household income"),
    REGULAR_MONTHLY_PAYMENTS("regular monthly payments"),
    RISE_IN_OUTGOINGS("rise in outgoings"),
    EXISTING_CARDS("existing cards"),
    MAIN_BANK_ACCOUNT_EXTERNAL("main bank account external"),
    MAIN_BANK_ACCOUNT_INTERNAL("main bank account internal"),
    SELECT_ACCOUNT("select account"),
    /**
     * The '>' inside this string is the same separator AnalyticsPageName puts between pages, so
     * this one constant adds two levels to the page name; "[eVar72]" stays as written unless the
     * replacement map has that exact key, and the default map only has "[brand]".
     */
    ACCOUNT_SUMMARY("account summary>[eVar72]"),
    ACCOUNT_INFORMATION("account information"),
    TRANSACTION_DETAILS("transaction details"),
    UNRECOGNIZED_TRANSACTION("unrecognised transaction"),
    STATEMENTS_NOTICE("statement notice"),
    STATEMENTS("statements"),
    STATEMENTS_PDF("statement pdf"),
    NO_PAPERLESS_STATEMENTS("no paperless statements"),
    STATEMENTS_PREFERENCES("statements preferences"),
    US_CITIZEN("US citizen"),
    FUNDS_CHECK("funds check"),
    CURRRENT_SHARING_HISTORY("currently sharing history"),
    PAST_SHARING_HISTORY("past sharing history"),
    CURRENTLY_SHARING("currently sharing"),
    PAST_SHARING("past sharing"),
    IMPORTANT_INFORMATION_AND_HELP("important information and help"),
    OPEN_BANKING_CONNECTIONS("open banking connections"),
    STOPPED_SHARING("stopped sharing"),
    TOUCH_ID("touch id"),
    FACE_ID("face id"),
    SUCCESS("success"),
    THERE_BEEN_AN_ERROR("there's been an error"),
    OB_CANT_LOG_IN("can't log in"),
    SETUP_FUNDS_CHECK("setup funds check"),
    ACCESS_CONFIRMED("access confirmed"),
    RETURN_TO_TPP("return to third party"),
    CANCEL_AND_RETURN("cancel and return"),
    FUNDS_CHECK_SETUP_FAILED("funds check setup failed"),
    INSECURE_DEVICE("insecure device"),
    MALFORMED_REQUEST("malformed request"),
    OPEN_BANKING("open banking"),
    CBPII_CONSENT("cbpii consent"),
    SECURITY_FAILED_CHECK("security check failed"),
    PISP("pisp"),
    PRE_CONFIRM_PAYMENT("confirm payment"),
    CONFIRM_PAYMENT("confirm payment"),
    ACCOUNT_NOT_ELIGIBLE_FOR_PAYMENT("account not eligible for payment"),
    CHOOSE_AN_ACCOUNT("choose an account"),
    SCAM_WARNING_SELECTION("scam warning selection"),
    SCAM_WARNING_FRIEND_OR_FAMILY("scam warning - friend or family"),
    SCAM_WARNING_A_PURCHASE("scam warning - a purchase"),
    SCAM_WARNING_INVOICE_OR_BILL("scam warning - invoice or bill"),
    SCAM_WARNING_YOUR_ACCOUNT_OR_CARD("scam warning - your account or card"),
    SCAM_WARNING_INVESTMENT("scam warning - investment"),
    DOMESTIC_PAYMENT("domestic payment"),
    AUTHENTICATION_SUCCESSFUL("authentication successful"),
    CARD_CONTROL("card control"),
    CARD_PICKER("card picker"),
    /**
     * Another placeholder; the default replacements do not cover it, so the caller must pass a map
     * with the "[productName]" key or the brackets appear in the output.
     */
    PRODUCT_NAME("[productName]"),
    LOST_STOLEN_REPLACEMENT("lost stolen or replacement card"),
    CALL_US("call us"),
    CALL_CHARGES("call charges"),
    CARD_CONTROLS("card controls"),
    /**
     * Constant names, not strings, are what AnalyticsPageName writes into a Parcel, so renaming or
     * removing any constant makes valueOf throw IllegalArgumentException when reading a parcel
     * that still carries the old name.
     */
    GAMBLING("gambling");

    /**
     * Returns this page's string with every occurrence of each map key replaced by its value; an
     * empty map returns page unchanged, and keys not found are ignored. For example BRAND with
     * {"[brand]" to "X"} gives "X".
     */
    fun getPageString(replacements: Map<String, String>): String {
        var pageWithReplacements = this.page
        // Replacements run one after another on the running result in the map's iteration order,
        // so a value that itself contains a key handled later may be replaced again.
        replacements.forEach {
            pageWithReplacements = pageWithReplacements.replace(it.key, it.value)
        }
        return pageWithReplacements
    }
}
