/*
 * Wraps a key-value map that FileReqModel copies into its request parameters.
 */
package com.meldenia.cooprest.models.request

data class FilePayload(
    val payload: Map<String, Any>
)
