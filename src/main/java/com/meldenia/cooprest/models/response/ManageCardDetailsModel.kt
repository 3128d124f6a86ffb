/*
 * Gson-mapped card details; each field defaults to a single space, not an empty string.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

class ManageCardDetailsModel {

    @SerializedName("cardHolderName")
    var cardHolderName: String = " "

    @SerializedName("cardType")
    var cardType: String = " "

    @SerializedName("cardLastFourDigit")
    var cardLastFourDigit: String = " "

}
