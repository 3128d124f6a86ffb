package com.meldenia.coopcore.model

/**
 * Data class wrapping the savings product info.
 *
 * @param savingsProductModel [SavingsProductModel] containing the savings products and journey content.
 */
data class SavingsProductsListModel(
    val savingsProductModel: SavingsProductModel
)
