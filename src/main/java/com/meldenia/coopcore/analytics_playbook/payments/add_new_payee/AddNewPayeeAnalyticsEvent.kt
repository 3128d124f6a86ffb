/*
 * Holds the page type for one add-new-payee analytics event.
 */
package com.meldenia.coopcore.analytics_playbook.payments.add_new_payee

data class AddNewPayeeAnalyticsEvent(
    val pageType: PageType,
)
