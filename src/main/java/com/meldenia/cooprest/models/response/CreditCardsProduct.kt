/*
 * Holds one credit card product's text fields and feature list. @Keep stops code shrinking from
 * removing or renaming the class and its fields.
 */
package com.meldenia.cooprest.models.response

import androidx.annotation.Keep

@Keep
data class CreditCardsProduct(val action: String,
                              val description: String,
                              val features: List<String>,
                              val title: String,
                              val alertsDescription: String,
                              val alertVariable: String)
