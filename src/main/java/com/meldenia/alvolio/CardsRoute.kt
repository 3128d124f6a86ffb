/*
 * Lists the card screens' navigation destinations as one sealed set of serializable routes, so a
 * `when` over CardsRoute can cover every case exhaustively.
 */
package com.meldenia.alvolio

import app.navigation.NavigationRoute
import kotlinx.serialization.Serializable

sealed interface CardsRoute : NavigationRoute {
    /**
     * The only route carrying an argument, and productName may be null.
     */
    @Serializable
    data class LostStolenReplacementCard(val productName: String?) : CardsRoute

    @Serializable
    data object ChooseCard : CardsRoute

    @Serializable
    data object Gambling : CardsRoute

    @Serializable
    data object ManageCard : CardsRoute

    @Serializable
    data object WelveMex : CardsRoute

    @Serializable
    data object Help : CardsRoute

    @Serializable
    data object BackToAccounts : CardsRoute

    @Serializable
    data object DeepLinkToProducts : CardsRoute
}
