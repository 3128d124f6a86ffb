/*
 * Names each screen of the pay-someone-new journey and maps it to a page path whose segments are
 * separated by '>' and which starts with the literal text [brand].
 */
package com.meldenia.coopcore.analytics_playbook.payments.add_new_payee

/**
 * page is a var, so assigning it changes the path for every holder of that constant, because each
 * enum constant is one shared instance.
 */
enum class AddNewPayeePagesEnum(var page: String) {
    /**
     * Declaration order sets ordinal() and the order of values(), so inserting or moving entries
     * changes both.
     */
    PAYMENT_HUB("[brand]>app>pay and transfer>pay someone new"),
    PAYMENT_DETAILS("[brand]>app>pay and transfer>pay someone new>payment details"),
    FROM_ACCOUNT("[brand]>app>pay and transfer>pay someone new>from account picker"),
    COP_LOADING_SCREEN("[brand]>app>pay and transfer>pay someone new>cop loading screen"),
    COP_FULL_MATCH("[brand]>app>pay and transfer>pay someone new>full match"),
    COP_CLOSE_MATCH("[brand]>app>pay and transfer>pay someone new>close match"),
    COP_NAME_NOT_MATCH("[brand]>app>pay and transfer>pay someone new>account name no match"),
    COP_IVCR_INVALID_REFERENCE("[brand]>app>pay and transfer>pay someone new>cop check - invalid reference"),
    UNABLE_TO_CHECK("[brand]>app>pay and transfer>pay someone new>unable to check"),
    SWITCHED_ACCOUNT( "[brand]>app>pay and transfer>pay someone new>switched account"),
    MATCH_BUSINESS("[brand]>app>pay and transfer>pay someone new>match a business"),
    MATCH_PERSON("[brand]>app>pay and transfer>pay someone new>match a person"),
    CLOSE_MATCH_BUSINESS("[brand]>app>pay and transfer>pay someone new>close match business"),
    CLOSE_MATCH_PERSONAL("[brand]>app>pay and transfer>pay someone new>close match personal"),
    /**
     * The apostrophe in doesn’t is the typographic U+2019 character, so this path will not equal
     * text written with an ASCII apostrophe.
     */
    ACCOUNT_SORTCODE_NOT_MATCH("[brand]>app>pay and transfer>pay someone new>account number doesn’t match sortcode and name"),
    /**
     * This entry and the next both start their last segment with unable to check, so a prefix test
     * on that text also matches UNABLE_TO_CHECK.
     */
    OUR_SERVICE_NOT_WORKING("[brand]>app>pay and transfer>pay someone new>unable to check our service is not working"),
    BANK_SERVICE_NOT_WORKING("[brand]>app>pay and transfer>pay someone new>unable to check payee bank service is not working"),
    ADDITIONAL_PAYEE_DETAILS("[brand]>app>pay and transfer>pay someone new>additional payee details"),
    /**
     * The last segment of each of the nine SCAM_WARNING entries starts with scam warning, so one
     * prefix check on that text picks out all of them.
     */
    SCAM_WARNING_SELECTION("[brand]>app>pay and transfer>pay someone new>scam warning selection"),
    SCAM_WARNING_PURCHASE("[brand]>app>pay and transfer>pay someone new>scam warning purchase"),
    SCAM_WARNING_FRIEND_OR_FAMILY("[brand]>app>pay and transfer>pay someone new>scam warning friend or family"),
    SCAM_WARNING_ACCOUNT_OR_CARD("[brand]>app>pay and transfer>pay someone new>scam warning your account or card"),
    SCAM_WARNING_INVESTMENT("[brand]>app>pay and transfer>pay someone new>scam warning investment"),
    SCAM_WARNING_INVOICE_OR_BILL("[brand]>app>pay and transfer>pay someone new>scam warning invoice or bill"),
    SCAM_WARNING_CANCEL_PAYMENT("[brand]>app>pay and transfer>pay someone new>scam warning cancel payment"),
    SCAM_WARNING_CALL_US("[brand]>app>pay and transfer>pay someone new>scam warning call us"),
    SCAM_WARNING_CALL_CHARGES("[brand]>app>pay and transfer>pay someone new>scam warning call charges"),
    CONFIRM_PAYMENT_DETAILS("[brand]>app>pay and transfer>pay someone new>confirm payment details"),
    /**
     * These two entries differ only in the method named at the end, fingerprint or passnumber.
     */
    CONFIRM_FINGERPRINT("[brand]>app>pay and transfer>pay someone new>confirm your payment with fingerprint"),
    CONFIRM_PASS_NUMBER("[brand]>app>pay and transfer>pay someone new>confirm your payment with passnumber"),
    PAYEE_SUCCESS("[brand]>app>pay and transfer>pay someone new>success"),
}
