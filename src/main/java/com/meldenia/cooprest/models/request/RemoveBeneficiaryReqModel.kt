package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * With no arguments, clientContext is null and the beneficiary ID list is empty.
 */
data class RemoveBeneficiaryReqModel(

    @c_2("clientContext") var clientContext: ClientContext? = null,
    @c_2("digitalBeneficiaryId") var digitalBeneficiaryId: List<DigitalBeneficiaryId>? = emptyList()
)
