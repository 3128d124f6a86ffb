/*
 * Wraps the credit card product list in one products field.
 */
package com.meldenia.cooprest.models.response

import androidx.annotation.Keep

@Keep
data class CreditCardsProductListResModel(val products: List<CreditCardsProduct>)
