/*
 * Builds a brand request whose inherited parameters map carries the card identifier and CVV.
 */
package com.meldenia.cooprest.models.request

import api.BrandRequestModel

class PinReminderReqModel(brand: String, cardIdentifier: String, cvv: String) : BrandRequestModel(brand) {
    init {
        parameters["cardIdentifier"] = cardIdentifier
        parameters["cvv"] = cvv
    }
}
