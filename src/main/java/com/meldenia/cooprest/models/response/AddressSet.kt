/*
 * Holds an optional premises name, null when none is given.
 */
package com.meldenia.cooprest.models.response

data class AddressSet(
    val premisesName: String? = null
)
