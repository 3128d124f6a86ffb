package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * Only clientContext lacks a default and must be supplied. Unset strings become empty, but benName
 * becomes "Test" and saveBeneficiary true. Each instance gets its own CopParameters, and
 * digitalBeneficiaryId and refChangedInd stay null until set.
 */
data class CreateDomesticPaymentReqModel(
    @field:c_2("clientContext") var clientContext: ClientContext,
    @field:c_2("benAccountNumber") var benAccountNumber: String? = "",
    @field:c_2("benAccountType") var benAccountType: String? = "",
    @field:c_2("benName") var benName: String? = "Test",
    @field:c_2("benRef") var benRef: String? = "",
    @field:c_2("visaCardNumber") var visaCardNumber: String = "",
    @field:c_2("benSortCode") var benSortCode: String? = "",
    @field:c_2("debitAccountNumber") var debitAccountNumber: String? = "",
    @field:c_2("debitAccountType") var debitAccountType: String? = "",
    @field:c_2("debitSortCode") var debitSortCode: String? = "",
    @field:c_2("digitalBeneficiaryId") var digitalBeneficiaryId: Int? = null,
    @field:c_2("effectDate") var effectDate: String? = "",
    @field:c_2("payAmount") var payAmount: String? = "",
    @field:c_2("copParameters") var copParameters: CopParameters? = CopParameters(),
    @field:c_2("transactionType") var transactionType: String? = "",
    @field:c_2("paymentPurpose") var paymentPurpose: String? = "",
    @field:c_2("saveBeneficiary") var saveBeneficiary: Boolean = true,
    @field:c_2("refChangedInd") var refChangedInd: Boolean? = null,
)
