/*
 * Maps each step of the pay-an-existing-payee flow to a '>'-separated page path; each path after
 * PAYMENT_HUB extends the hub path, and each one after PAYMENT_DETAIL extends that one.
 */
package com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee

/**
 * page is a var, so reassigning it on an entry changes the value every later reader of that entry
 * sees.
 */
enum class ExistingPayeePagesEnum(var page: String) {
    PAYMENT_HUB("[brand]>app>pay and transfer"),
    PAYMENT_DETAIL("[brand]>app>pay and transfer>pay an existing payee"),
    FROM_ACCOUNT_PICKER("[brand]>app>pay and transfer>pay an existing payee>from account picker"),
    TO_ACCOUNT_PICKER("[brand]>app>pay and transfer>pay an existing payee>payee picker"),
    CONFIRM_DETAILS("[brand]>app>pay and transfer>pay an existing payee>review payment details"),
    PASS_NUMBER("[brand]>app>pay and transfer>pay an existing payee>confirm your payment with passnumber"),
    FINGERPRINT("[brand]>app>pay and transfer>pay an existing payee>confirm your payment with fingerprint"),
    PAYMENT_SENT("[brand]>app>pay and transfer>pay an existing payee>success"),
}
