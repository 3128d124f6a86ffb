package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.JourneyContentItem
import com.meldenia.coopcore.model.Products
import fp.c_2

/**
 * Both lists are empty by default when the object is built without arguments.
 */
data class SavingsProductsResModel(
    @c_2("products")
    var productList: List<Products> = listOf(),
    @c_2("journeyContent")
    var journeyContent: List<JourneyContentItem> = listOf()
)
