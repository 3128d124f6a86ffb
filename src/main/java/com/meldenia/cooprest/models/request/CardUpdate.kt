/*
 * Lists seven card restriction flags for an update, and each is nullable, so any subset may be
 * left unset.
 */
package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.models.response.CardControlFlag

data class CardUpdate(
    val restrictAllFlag: CardControlFlag?,
    val ecommRestrictFlag: CardControlFlag?,
    val posRestrictFlag: CardControlFlag?,
    val ctlsRestrictFlag: CardControlFlag?,
    val ovrsRestrictFlag: CardControlFlag?,
    val atmRestrictFlag: CardControlFlag?,
    val gamblingRestrictFlag: CardControlFlag?
)
