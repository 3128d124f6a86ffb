/*
 * Bundles flag changes, client context and card ID for a control update.
 */
package com.meldenia.cooprest.models.request

data class CardControlUpdateReqModel(
    val cardUpdate: CardUpdate,
    val clientContext: ClientContext,
    val cardID: String
)
