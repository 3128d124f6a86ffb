/*
 * Holds the string labels that analytics events are built from, such as page names, site sections,
 * journey types, buttons and form fields, plus values derived from the current session and app
 * configuration. The derived members read the SessionState and AppConfig singletons on every
 * access and cache nothing, so each read reflects the session at that moment. Session tokens and
 * the phone number are turned into SHA-256 hex digests by one private helper, while the sort code
 * pair is reduced with String.hashCode. The replace helpers fill "[account type]" or "[brand]"
 * placeholders in page names from accountType or applicationName.
 */
package com.meldenia.coopcore.analytics_playbook.common

import app.common.AppConfig
import app.common.SessionState
import java.security.MessageDigest
import java.sql.Timestamp

/**
 * Has no instance state: every member sits in the companion object, so callers use
 * AnalyticsValues.NAME directly.
 */
class AnalyticsValues{
    companion object{
        /**
         * Labels are sent exactly as written, so case and spacing vary between them (BACK is
         * "Back", MORE is "more"), and changing a value changes the reported data for every
         * caller.
         */
        const val ABOUT = "about"
        const val STATEMENTS = "Statements"
        const val CARD_UNAVAILABLE = "card unavailable"
        const val RETURN_TO = "Return To"
        const val CONTINUE = "continue"
        const val CREDIT_CARD_PAYMENT = "credit card payment"
        const val IMPORTANT_DOCUMENTS = "important documents"
        const val MANAGE_CARD = "manage card"
        const val UPDATE_PHONE_NUMBER = "update phone number"
        const val BACK = "Back"
        const val PAY_AND_TRANSFER = "pay and transfer"
        const val HELP = "help"
        const val MORE = "more"
        const val MY_ACCOUNTS = "my accounts"
        const val PRODUCTS = "products"


        //State
        const val STATE_ENABLED = "enabled"
        const val STATE_DISABLED = "disabled"

        //content
        const val CONTROL_ACTIVE = " control active"
        /**
         * This and CONTROL_ACTIVE start with a space so they can follow a control name directly:
         * CARD_CONTROLS_ATM + CONTROL_BLOCKED gives "atm control blocked".
         */
        const val CONTROL_BLOCKED = " control blocked"
        const val GO_TO_ONLINE_BANKING = "Go To Online Banking"
        const val GO_TO_MOBILE_BANKING = "Go To Mobile Banking"

        const val CONTINUE_TO_MOBILE_BANKING = "Continue To Mobile Banking"
        const val CONTINUE_TO_OUR_WEBSITE = "continue to our website"
        const val CONFIRM_YOUR_DETAILS = "confirm your details"
        const val CONFIRM_PAYMENT_DETAILS = "confirm payment details"
        const val LOST_CARD = "Lost Card"
        const val DAMAGED_OR_FAULTY_CARD = "Damaged or Faulty Card"
        const val STOLEN_CARD = "Stolen Card"
        const val EXPIRING_CARD = "Expiring Card"
        const val GAMBLING = "gambling"
        /**
         * Same value as GAMBLING, so once a string is reported the two constants cannot be told
         * apart.
         */
        const val CARD_CONTROLS_GAMBLING = "gambling"
        const val CARD_CONTROLS_ATM = "atm"
        const val CARD_CONTROLS_ONLINE = "online"
        const val CARD_CONTROLS_IN_PERSON = "in-person"
        const val CARD_CONTROLS_ABROAD = "abroad"
        const val CARD_CONTROLS_CONTACTLESS = "contactless"
        /**
         * Per-control state words; unlike CONTROL_ACTIVE and CONTROL_BLOCKED, they have no leading
         * space or "control" suffix.
         */
        const val CARD_CONTROLS_ACTIVE = "active"
        const val CARD_CONTROLS_BLOCKED = "blocked"
        const val CARD_CONTROLS_UNAVAILABLE = "unavailable"

        /**
         * The same "card control" text is also defined separately as JOURNEY_TYPE_CARD_CONTROL and
         * MACRO_JOURNEY_TYPE_CARD_CONTROL, so editing one leaves the others unchanged.
         */
        const val CARD_CONTROL = "card control"
        const val CARD_CONTROL_UNAVAILABLE = "card control unavailable"
        const val CARD_PICKER = "card picker"
        const val CARD_SUPPORT = "card support"
        const val JOURNEY_TYPE_REGISTRATION = "registration"
        const val PAYMENTS = "payments"
        const val JOURNEY_TYPE_CARD_CONTROL = "card control"
        /**
         * Journey types join levels with ">": JOURNEY_TYPE_LOST_OR_STOLEN is the
         * JOURNEY_TYPE_MANAGE_CARD text, then ">", then "lost or stolen". Renaming a parent level
         * means editing each child string by hand.
         */
        const val JOURNEY_TYPE_PAYMENTS = "payments>pay someone new"
        const val JOURNEY_TYPE_EXISTING_PAYEE = "payments>pay an existing payee"
        const val JOURNEY_TYPE_MANAGE_CARD = "manage card"
        const val JOURNEY_TYPE_LOST_OR_STOLEN = "manage card>lost or stolen"

        //Generic
        const val SITE_SECTION_REGISTER = "register"
        const val SITE_SECTION_LEAVING_APPLICATION = "leaving application"

        //Macro journey

        const val MACRO_JOURNEY_TYPE_CARD_CONTROL = "card control"
        const val MACRO_JOURNEY_TYPE_PAYMENTS = "payments"
        const val MACRO_JOURNEY_TYPE_MANAGE_CARD = "manage card"


        //card control
        const val ACCOUNTS = "accounts"
        const val BUTTON = "button"
        const val BUTTONS = "buttons"
        const val RADIO_BUTTON = "radio button"
        const val ACTIVE_ID = "active id"
        const val ACCESS_TYPE = "access type"
        const val FINGERPRINT = "fingerprint"
        const val SITE_SECTION_REPORT_CARD_LOST_OR_STOLEN = "report a card lost or stolen"


        //support from

        const val SITE_SECTION_LOGIN_REGISTER = "login/register"

        //privacy policy
        const val MARKETING_PREFERENCES = "marketing preferences"
        const val NOTIFICATIONS = "notifications"
        const val POPUP = "popup"

        //my settings and details
        const val SETTINGS_AND_DETAILS = "setting and details"
        const val MY_SETTINGS_AND_DETAILS = "my setting and details"
        const val NOTIFICATION_SETTINGS = "notification settings"
        const val UPDATE_EMAIL_ADDRESS = "update email address"

        //general -form
        const val SURVERY_INVITE = "surveyinvite"
        const val ADDRESS = "address"
        /**
         * The labels from here to THIRD_PARTY_CONSENT end in a colon, so a choice appended without
         * a separator reads as label and value: EMAIL + STATE_ENABLED gives "email:enabled".
         */
        const val PHONE = "phone:"
        const val POST = "post:"
        const val TEXT_MESSAGE = "text message:"
        const val EMAIL = "email:"
        const val THIRD_PARTY_CONSENT = "third party consent:"
        const val ADD_ADDRESS_MANUALLY = "add address manually"


        //update contact
        const val STOP_SHARING_CANCEL_ALERT = "cancel"

        //register
        const val YOU_NEED_TO_BE_16 = "you need to be 16 to apply for this account"
        const val PRIVACY_POLICY = "privacy policy"
        const val LOGIN = "login"
        const val LOGIN_REGISTER = "login/register"
        const val TERMS_AND_CONDITIONS = "terms and conditions"
        const val CHECK_YOU_ARE_ELIGIBLE = "check you're eligible"
        const val AUTHENTICATION_SUCCESSFUL = "authentication successful"
        const val ELIGIBLE_PRODUCTS = "eligible products"
        const val CONTINUE_TO_REGISTRATION = "continue to registration"
        const val NOT_ELIGIBLE = "not eligible"
        const val YOU_NEED_TO_BE_18 = "You need to be 18 to apply for this account"
        const val SITE_SECTION_CHOOSE_CARD = "choose card"
        const val SITE_SECTION_CONFIRM_ADDRESS = "confirm address"
        const val SITE_SECTION_ORDER_RECEIVED = "order received"
        const val ENABLE = "enable"
        const val DISABLE = "disable"
        /**
         * Also ends in a colon, so appending ENABLE gives "log in with fingerprint id:enable".
         */
        const val FINGERPRINT_ID = "log in with fingerprint id:"
        const val BIOMETRICS_ENABLE_TOUCH_ID = "turn on touch id"
        const val BIOMETRICS_DISABLE_TOUCH_ID = "continue without touch id"

        //stepper form

        const val OVERLAY_WHAT_YOULL_NEED = "what you'll need"
        const val CHOOSE_CREDIT_CARD = "choose credit card"
        const val DELETE_PAYEES = "delete payees:"
        const val ACCOUNT_INFORMATION = "account information"
        const val PAYMENT_OPTIONS = "payment options"
        const val PAYMENT_TO = "payment to"
        const val PAYMENT_FROM = "payment from"
        const val PAYMENT_HUB = "payment hub"
        const val INFORMATION_PANEL = "information panel"
        const val CHECK_AND_CONFIRM = "check and confirm"
        const val EXISTING_CARDS = "existing cards"
        const val CREDIT_CARDS = "credit cards"
        const val HUB = "hub"
        const val EXISTING_PAYEE = "existing payee"
        const val ACCOUNT_LOCKED_CALL_CHARGES = "account locked call charges"
        const val ACCOUNT_LOCKED_CALL_US = "account locked call us"
        const val EMPTY_PAYEE_LIST = "you don't have any payees"
        const val SUMMARY = "summary"
        const val CONFIRM_DETAILS = "confirm details"
        const val PAYMENT_SENT = "payment sent"
        const val SELECT_INTERNAL_ACCOUNT = "select internal account"
        const val MAIN_BANK_ACCOUNT_INTERNAL = "main bank account internal"
        const val MAIN_BANK_ACCOUNT_EXTERNAL = "main bank account external"
        const val SERVICE = "service"
        const val SERVICE_QUALITY_RESULTS = "service quality results"


        //myacounts

        const val STATEMENT_PREFERENCES = "statement preferences"
        const val GO_PAPERLESS = "go paperless"
        const val YES = "yes"
        const val OK = "ok"
        const val NO_CARDS_TO_MANAGE = "no cards to manage yet"
        const val RISE_IN_OUTGOINGS = "rise in outgoings"
        const val TRANSFER_BETWEEN_ACCOUNTS = "transfer between accounts"
        const val PAYMENT_DETAILS = "payment details"
        const val FUNDS_CHECKS = "funds check"
        const val PASSNUMBER = "passnumber"
        const val FORGOTTEN_PASSNUMBER = "forgotten passnumber"
        const val INCORRECT_PASSNUMBER = "incorrect passnumber "
        const val NEW_PAYEE = "new payee"
        const val SECURITY_CHECK_FAILED = "security check failed"
        const val TRY_AGAIN = "try again"
        const val REGULAR_MONTHLY_PAYMENTS = "regular monthly payments"
        const val SCHEDULED_PAYMENTS = "scheduled payments"
        const val FUTURE_DATED_PAYMENT_CANCELLED = "future dated payment cancelled"
        const val FUTURE_DATED_PAYMENT_DETAILS = "future dated payment details"
        const val STANDING_ORDER_PAYMENT_DETAILS = "standing order payment details"
        const val STANDING_ORDER_PAYMENT_CANCELLED = "standing order payment cancelled"
        const val DIRECT_DEBIT_PAYMENT_DETAILS = "direct debit payment details"
        const val DIRECT_DEBIT_CANCELLED = "direct debit cancelled"
        const val PISP = "pisp"
        const val PISP_DOMESTIC_PAYMENT = "pisp - domestic payment"
        const val PAYMENT_CONTROL = "payment control"
        const val PAYMENT_CONTROL_UNAVAILABLE = "payment control unavailable"
        const val PERSONAL = "personal"
        const val PERSONAL_DETAILS = "personal details"
        const val NAME = "name"
        const val STATUS = "status"

        const val PRODUCT_SERVICES = "product or service"

        //PISP

        const val OPEN_BANKING = "open banking"
        const val OPEN_BANKING_PISP = "open banking pisp"
        const val CBPII = "cbpii"
        const val CBPII_CONSENT = "cbpii consent"
        const val INTERNATIONAL = "international"
        const val ONLINE_SAVER = "online saver"
        const val ONLINE_SAVER_APPLICATION = "online saver application"
        const val PRODUCT_APPLICATION = "product application"
        const val POPUP_LEAVING_APPLICATION = "popup leaving application"
        const val POPUP_BUTTON = "popup button"
        const val EXIT_BUTTON = "exit button"
        const val CHECK_YOUR_ELIGIBLE = "check you're eligible"
        const val MARITAL_STATUS = "marital status"
        const val US_CITIZEN = "US citizen"
        const val NONE_TAX_RESIDENT = "none tax resident"
        const val TAX_STATUS = "tax status"
        const val HOUSEHOLD_INCOME = "household income"
        const val PERSONAL_INCOME = "personal income"
        const val GENDER = "gender"
        const val EMPLOYMENT_STATUS = "employment status"
        const val NATIONALITY = "nationality"
        const val RESIDENTIAL_STATUS = "residential status"
        const val THREE_YEAR_FIXED_RATE_CREDIT_CARD = "3 year fixed rate credit card"
        const val THREE_YEAR_FIXED_RATE_CREDIT_CARD_APPLICATION = "3 year fixed rate credit card application"


        const val CONTENT = "content"
        const val THERE_IS_BEEN_AN_ERROR = "there's been an error"
        const val ERROR_ALERT = "error alert"
        const val LEAVE = "leave"
        const val STAY = "stay"
        const val STAY_LOGGGED_IN = "Stay Logged in"
        const val STOP_SHARING = "stop sharing"
        const val STOP_SHARING_ALL = "stop sharing all"
        const val SHARING_STATUS = "sharing status"
        const val VISIBLE = "visible"
        const val NON_RECOVERABLE_PAGE_ERROR = "non-recoverable error"
        const val RECOVERABLE_PAGE_ERROR = "recoverable error"

        const val CANNOT_LOAD_STATEMENTS = "we can't load your statements"
        const val UPDATE_PHONE_NUMBERS = "update phone numbers"
        const val UPDATE_EMAIL = "update email"
        const val PHONE_NUMBERS_UPDATED = "phone numbers updated"
        const val EMAIL_UPDATED = "email updated"
        const val CARD_CONTROLS = "card controls"

        const val ACCOUNT_LOCKED = "account locked"
        const val CARD_FREEZE = "card freeze"
        const val CANCEL = "cancel"
        const val SUPPORT_WITH_GAMBLING = "support with gambling"
        const val SAFER_GAMBLING = "safer gambling"
        const val SUCCESS = "success"
        const val DELETE = "delete"

        //lost or stolen card

        const val SITE_SECTION_REQUEST_NEW_PIN = "request a new pin"
        const val APPLICATION_COMPLETE = "application complete"
        const val CHANGE_PIN = "change pin"
        const val PIN_REMINDER = "pin reminder"
        const val KEEP_EXISTING_PIN = "keep existing pin"
        const val LOST_OR_STOLEN = "lost or stolen"
        const val LOST_STOLEN_REPLACEMENT_CARD = "lost stolen or replacement card"
        const val CALL_US_FOR_ADVICE = "call us for advice"
        const val CALL_US = "call us"
        const val CALL_CHARGES = "call charges"


        const val FUNNEL = "funnel"

        //forge rock
        const val PAPER = "paper"
        const val PAPERLESS = "paperless"
        const val FORGE_ROCK  = "forgerock"
        /**
         * Written out in full as section name plus the NON_RECOVERABLE_PAGE_ERROR text, not built
         * from the two constants, so the pieces must be kept in step by hand.
         */
        const val REGISTRATION_NON_RECOVERABLE_PAGE_ERROR  = "registration non-recoverable error"
        const val STATEMENTS_NON_RECOVERABLE_PAGE_ERROR  = "statements non-recoverable error"
        const val THANK_YOU_FOR_PAPERLESS  = "thank you for going paperless"
        const val KEEP_RECEIVING_PAPER_STATEMENTS  = "keep receiving paper statements"
        const val WILL_RECEIVE_PAPER_STATEMENTS  = "you will now receive paper statements"


        //open banking login
        const val OPEN_BANKING_LOGIN = "open banking login"
        const val OUR_PRODUCTS = "our products"
        const val SAVINGS = "savings"


        const val APP = "app"
        const val APP_OPEN = "app open"
        const val TWO = "2"
        const val OPTION_1_OF_2 = "1 of 2"
        const val OPTION_2_OF_2 = "2 of 2"
        const val OPTION_EMAIL = "email"
        const val OPTION_TEXT = "text"

        //platform
        const val PLATFORM  = "playstore"

        const val APPLICATION_CANCELLED = "application cancelled"

        const val MARKETING_PREFERENCES_VALUES = "POPHEMMETP"

        /**
         * Read from the SessionState singleton on every access, so it follows whatever account
         * type the session holds when an event is built.
         */
        val accountType: String
            get() = SessionState.getInstance().accountType

        /**
         * Builds a java.sql.Timestamp from the current epoch milliseconds. Its toString gives
         * "yyyy-mm-dd hh:mm:ss.f…" in the JVM default time zone, dropping trailing zero fractional
         * digits but keeping at least one, so a reading on a whole second ends in ".0".
         */
        val timeStamp: String
            get() {
                val timestamp = Timestamp(System.currentTimeMillis())
                return timestamp.toString()
            }

        /**
         * SHA-256 of the session token in hex, so the raw token never appears in the value. The
         * same token always gives the same ID, and a new token gives a new one.
         */
        val customerID: String
            get() = sha256Hex(SessionState.getInstance().sessionToken)

        /**
         * Same hashing as customerID, but over the refresh token.
         */
        val marketingCloudId: String
            get() = sha256Hex(SessionState.getInstance().refreshToken)

        /**
         * Digests the phone number exactly as SessionState holds it, so the same number stored
         * with and without spaces hashes to unrelated values.
         */
        val UAID: String
            get() = sha256Hex(SessionState.getInstance().phoneNumber)

        /**
         * Encodes the text as UTF-8, digests it to 32 bytes and writes each byte as two lowercase
         * hex digits, giving 64 characters. %02x on a negative Byte prints its unsigned value, so
         * -1 becomes "ff" with no sign.
         */
        private fun sha256Hex(value: String): String {
            val bytes = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            return bytes.joinToString("") { "%02x".format(it) }
        }


        /**
         * Joins sort code and bank code with "-" and takes String.hashCode, a 32-bit value printed
         * in decimal that can be negative or collide. For example, "1" and "2" give "1-2", whose
         * hash is (49*31+45)*31+50 = 48534.
         */
        val accountSortCodeHash: String
            get() = (SessionState.getInstance().sortCode + "-" + SessionState.getInstance().bankCode).hashCode().toString()

        /**
         * String.replace swaps every literal occurrence of "[account type]" (no regex), so
         * "[account type] statements" with account type "current" becomes "current statements". A
         * name without the placeholder comes back unchanged.
         */
        fun replaceAccountType(pageName: String): String {
            return pageName.replace("[account type]", accountType)
        }

        /**
         * Fills the same "[account type]" placeholder with applicationName instead, so "[account
         * type] hub" becomes "oakfield hub" when the theme matches the trident flavor.
         */
        fun replaceAccountTypeWithApplicationName(pageName: String): String {
            return pageName.replace("[account type]", applicationName)
        }

        /**
         * Fills only "[brand]", so a name holding both placeholders also needs one of the
         * account-type helpers.
         */
        fun replaceBrandNameWithApplicationName(pageName: String): String {
            return pageName.replace("[brand]", applicationName)
        }

        /**
         * Derived from AppConfig on each read by comparing the current theme with the two flavor
         * values. The result is "unknown" when the theme matches neither.
         */
        val applicationName: String
            get() {
                var applicationName = "unknown"
                // The trident check runs first, so if both flavors equal the theme the result is
                // "oakfield". Kotlin == compares with equals, not by reference.
                if (AppConfig.getInstance().tridentFlavor == AppConfig.getInstance().theme) {
                    applicationName = "oakfield"
                } else if (AppConfig.getInstance().smileFlavor == AppConfig.getInstance().theme) {
                    applicationName = "brightside"
                }
                return applicationName
            }
    }
}
