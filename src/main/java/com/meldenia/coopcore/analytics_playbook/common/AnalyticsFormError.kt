/*
 * Holds form error details for analytics, and each field defaults to the text N/A.
 */
package com.meldenia.coopcore.analytics_playbook.common

data class AnalyticsFormError(
    internal var pageErrorMessage: String = "N/A",
    internal var formErrorMessages: String = "N/A",
    internal var formFieldElementDetails: String = "N/A",
    internal var formFieldErrorMessage: String = "N/A",
)
