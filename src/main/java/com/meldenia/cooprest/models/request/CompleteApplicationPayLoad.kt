/*
 * Wraps a string-to-string map of application fields for a completion request.
 */
package com.meldenia.cooprest.models.request

data class CompleteApplicationPayLoad constructor(val payload: Map<String, String>)
