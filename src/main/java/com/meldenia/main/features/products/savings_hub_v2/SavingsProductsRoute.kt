/*
 * Defines the serializable destinations that a savings product tap can lead to, as returned by the
 * view model's route selection.
 */
package com.meldenia.main.features.products.savings_hub_v2

import kotlinx.serialization.Serializable

@Serializable
sealed class SavingsProductsRoute {
    @Serializable data object WebviewRoute : SavingsProductsRoute()
    @Serializable data object MiteTra : SavingsProductsRoute()
    @Serializable data object ErrorRoute : SavingsProductsRoute()
    @Serializable data object TestRoute : SavingsProductsRoute()
}
