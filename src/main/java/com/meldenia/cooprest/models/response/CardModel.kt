package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

/**
 * One card in the card control inquiry: its identity, type and status, the account it draws on and the
 * restriction that applies to all its payments.
 */
data class CardModel(
    @SerializedName("cardID") val cardID: String? = null,
    @SerializedName("cardType") val cardType: CardType? = null,
    @SerializedName("cardStatus") val cardStatus: CardStatus? = null,
    @SerializedName("status") val status: InquiryStatus? = null,
    @SerializedName("restrictAllFlag") val restrictAllFlag: CardControlFlag? = null,
    @SerializedName("cardDisplayValue") val cardDisplayValue: String? = null,
    @SerializedName("sortCode") val sortCode: String? = null,
    @SerializedName("accountNo") val accountNo: String? = null,
    @SerializedName("fvAccountNo") val fvAccountNo: String? = null,
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("originCode") val originCode: String? = null,
)
