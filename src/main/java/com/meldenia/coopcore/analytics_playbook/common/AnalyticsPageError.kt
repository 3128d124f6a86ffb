package com.meldenia.coopcore.analytics_playbook.common

/**
 * A class representing an error for a screen in the event of an error.
 *
 * @property pageErrorMessage Should be set to a page-specific value if an error occurs, or "N/A" if not.
 */
data class AnalyticsPageError(
        internal var pageErrorMessage: String = "N/A"
) {
    /**
     * Gives the same text a data class would generate for this single property.
     */
    override fun toString(): String {
        return "AnalyticsPageError(pageErrorMessage=$pageErrorMessage)"
    }
}
