/*
 * Wraps a read-only string-to-string map as a single payload property.
 */
package com.meldenia.cooprest.models.request

data class StatementsStatePayload (val payload : Map<String, String>)
