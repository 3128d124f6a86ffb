package com.meldenia.coopcore.model

import fp.c_2

/**
 * Data class represents the savings product info.
 *
 * @param products List of [Products] containing the savings products.
 * @param journeyContent List of [JourneyContentItem] containing journey content items.
 */
data class SavingsProductModel(
    @c_2("products")
    var products: @JvmSuppressWildcards List<Products> = emptyList(),
    @c_2("journeyContent")
    var journeyContent: @JvmSuppressWildcards List<JourneyContentItem> = emptyList()
)
