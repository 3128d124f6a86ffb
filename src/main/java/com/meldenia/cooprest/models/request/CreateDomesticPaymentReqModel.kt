/*
 * Holds the body of a domestic payment request that Gson turns into JSON, with each property
 * written under the same name as its key. Only clientContext must be passed; the other properties
 * start from defaults and, being var, can be set after construction.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class CreateDomesticPaymentReqModel(
    @field:SerializedName("clientContext") var clientContext: ClientContext,
    @field:SerializedName("benAccountNumber") var benAccountNumber: String? = "",
    @field:SerializedName("benAccountType") var benAccountType: String? = "",
    @field:SerializedName("benName") var benName: String? = "Test",
    @field:SerializedName("benRef") var benRef: String? = "",
    @field:SerializedName("visaCardNumber") var visaCardNumber: String = "",
    @field:SerializedName("benSortCode") var benSortCode: String? = "",
    @field:SerializedName("debitAccountNumber") var debitAccountNumber: String? = "",
    @field:SerializedName("debitAccountType") var debitAccountType: String? = "",
    @field:SerializedName("debitSortCode") var debitSortCode: String? = "",
    @field:SerializedName("digitalBeneficiaryId") var digitalBeneficiaryId: Int? = null,
    @field:SerializedName("effectDate") var effectDate: String? = "",
    @field:SerializedName("payAmount") var payAmount: String? = "",
    @field:SerializedName("copParameters") var copParameters: CopParameters? = CopParameters(),
    @field:SerializedName("transactionType") var transactionType: String? = "",
    @field:SerializedName("paymentPurpose") var paymentPurpose: String? = "",
    @field:SerializedName("saveBeneficiary") var saveBeneficiary: Boolean = true,
    @field:SerializedName("refChangedInd") var refChangedInd: Boolean? = null,
)
