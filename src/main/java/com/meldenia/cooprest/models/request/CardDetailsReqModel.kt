/*
 * Requests card details by account and card type, and Gson writes dcId under the key dcidNo.
 */
package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.enums.CardTypeEnum
import com.google.gson.annotations.SerializedName

data class CardDetailsReqModel(
    val accountIdentifier: String,
    val cardType: CardTypeEnum,
    @field:SerializedName("dcidNo")
    val dcId: String
)
