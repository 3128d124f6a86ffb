package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.enums.CardTypeEnum
import json.JsonKey

data class CardDetailsReqModel(
    val accountIdentifier: String,
    val cardType: CardTypeEnum,
    @field:JsonKey("dcidNo")
    val dcId: String
)
