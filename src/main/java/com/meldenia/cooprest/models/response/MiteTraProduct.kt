/*
 * Product entry with action, description, title and feature strings, marked Keep.
 */
package com.meldenia.cooprest.models.response

import androidx.annotation.Keep

@Keep
data class MiteTraProduct(
    val action: String,
    val description: String,
    val features: List<String>,
    val title: String
)
