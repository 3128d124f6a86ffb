/*
 * Wraps a list of MiteTraProduct entries, marked Keep so shrinking leaves it intact.
 */
package com.meldenia.cooprest.models.response

import androidx.annotation.Keep

@Keep
data class MiteTraProductListResModel(
    val products: List<MiteTraProduct>
)
