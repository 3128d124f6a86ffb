/*
 * Builds a branded completion request from a payload.
 */
package com.meldenia.cooprest.models.request

import api.BrandRequestModel

class CompleteApplicationReqModel(brand: String, map: CompleteApplicationPayLoad) : BrandRequestModel(brand){
    init {
        // Each payload entry is copied into the inherited parameters under its own key.
        for (entry in map.payload.entries) {
            parameters[entry.key] = entry.value
        }
    }
}
