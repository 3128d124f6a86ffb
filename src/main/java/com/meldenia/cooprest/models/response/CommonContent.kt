/*
 * A plain value and key string pair that is compared on both fields through data class equality.
 */
package com.meldenia.cooprest.models.response

data class CommonContent(val value: String, val key: String)
