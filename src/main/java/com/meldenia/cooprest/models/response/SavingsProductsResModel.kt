/*
 * Gson-mapped holder pairing the products list with journey content; both default to empty lists.
 */
package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.JourneyContentItem
import com.meldenia.coopcore.model.Products
import com.google.gson.annotations.SerializedName

data class SavingsProductsResModel(
    @SerializedName("products")
    var productList: List<Products> = listOf(),
    @SerializedName("journeyContent")
    var journeyContent: List<JourneyContentItem> = listOf()
)
