/*
 * Screen state for savings products: Initialise before any data, then Success carrying the
 * products and their journey content items.
 */
package com.meldenia.main.features.products.savings_hub_v2

import com.meldenia.coopcore.model.JourneyContentItem
import com.meldenia.coopcore.model.Products

sealed class SavingsProductsState {

    data object Initialise : SavingsProductsState()


    data class Success(
        val savingProducts: List<Products>,
        val journeyContentItem: List<JourneyContentItem>
    ) : SavingsProductsState()

}
