package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

/**
 * One card in the card control inquiry: its identity, type and status, the account it draws on and the
 * restriction that applies to all its payments, and the restriction of each kind of payment.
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
    @SerializedName("ecommRestrictFlag") val ecommRestrictFlag: CardControlFlag? = null,
    @SerializedName("posRestrictFlag") val posRestrictFlag: CardControlFlag? = null,
    @SerializedName("ctlsRestrictFlag") val ctlsRestrictFlag: CardControlFlag? = null,
    @SerializedName("ovrsRestrictFlag") val ovrsRestrictFlag: CardControlFlag? = null,
    @SerializedName("atmRestrictFlag") val atmRestrictFlag: CardControlFlag? = null,
    @SerializedName("gamblingRestrictFlag") val gamblingRestrictFlag: CardControlFlag? = null,
    /** Y once a gambling block has been lifted; the cooling-off fields then say when it ends. */
    @SerializedName("gamblingEffectFlag") val gamblingEffectFlag: GamblingEffectFlag? = null,
    /** Hours of the cooling-off period still to run, "0" when none. */
    @SerializedName("gamblingCloRemaining") val gamblingCloRemaining: String? = null,
    /** When the lifted gambling block takes effect (ISO-8601 with offset). */
    @SerializedName("gamblingEffectedTime") val gamblingEffectedTime: String? = null,
)
