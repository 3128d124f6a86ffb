/*
 * Holds an HTTP status code, an opstatus value and a list of preferences.
 */
package com.meldenia.cooprest.models.response

data class I18ResModel (
    val httpStatusCode: Int,
    val opstatus: Int,
    val preferences: List<Preference>
)
