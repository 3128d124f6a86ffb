package com.meldenia.cooprest.models.request

import json.JsonKey

/**
 * Only the additional card holder is required; the credit limit defaults to null.
 */
data class CreditCardApplicationDetails(
    @JsonKey("additionalCardHolder")
    var additionalCardHolder: AdditionalCardHolderData,
    var requiredCreditLimit: Int? = null
)
