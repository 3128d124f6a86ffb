/*
 * Pairs a URL with its cookie string, and either one may be null.
 */
package com.meldenia.coopcore.model

data class CookiesPair(
    var url: String? = null,
    var cookies: String? = null
)
