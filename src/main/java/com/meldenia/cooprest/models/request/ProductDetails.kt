/*
 * Mutable holder of product type, name and start date, each defaulting to empty.
 */
package com.meldenia.cooprest.models.request

data class ProductDetails(
    var productType: String = "",
    var applicationStartDate: String = "",
    var productName: String = ""
)
