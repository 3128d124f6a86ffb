package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

/**
 * Data class represents the savings product info.
 *
 * @param products List of [Products] containing the savings products.
 * @param journeyContent List of [JourneyContentItem] containing journey content items.
 */
data class SavingsProductModel(
    @SerializedName("products")
    var products: @JvmSuppressWildcards List<Products> = emptyList(),
    @SerializedName("journeyContent")
    var journeyContent: @JvmSuppressWildcards List<JourneyContentItem> = emptyList()
)
