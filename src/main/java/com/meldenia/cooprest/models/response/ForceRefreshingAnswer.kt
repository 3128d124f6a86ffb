package com.meldenia.cooprest.models.response

/**
 * Sealed subtype of Answer whose subclasses form a closed set for exhaustive when checks.
 */
sealed class ForceRefreshingAnswer : Answer()
