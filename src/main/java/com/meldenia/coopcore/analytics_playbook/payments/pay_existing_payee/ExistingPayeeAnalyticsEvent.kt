/*
 * Wraps the page type that decides which analytics fields are filled.
 */
package com.meldenia.coopcore.analytics_playbook.payments.pay_existing_payee

data class ExistingPayeeAnalyticsEvent(val pageType: PageType)
