/*
 * Pairs the client context with the card's dcidNo for a control inquiry.
 */
package com.meldenia.cooprest.models.request

data class CardControlInquiryReqModel(
    val clientContext: ClientContext,
    val dcidNo: String
)
