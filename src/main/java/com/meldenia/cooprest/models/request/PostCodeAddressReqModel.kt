/*
 * Builds a brand request carrying a premises name and postcode in its inherited parameters map.
 */
package com.meldenia.cooprest.models.request

import api.BrandRequestModel

class PostCodeAddressReqModel(brand: String, premisesName: String, postCode: String) : BrandRequestModel(brand) {
    init {
        parameters["premisesName"] = premisesName
        parameters["postCode"] = postCode
    }
}
