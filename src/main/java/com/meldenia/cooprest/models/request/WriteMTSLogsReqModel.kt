/*
 * Creates a brand request that adds the payment purpose to the inherited parameters.
 */
package com.meldenia.cooprest.models.request

import api.BrandRequestModel

class WriteMTSLogsReqModel: BrandRequestModel{

    constructor(brand: String, paymentPurpose: String) : super(brand) {
        parameters["paymentPurpose"] = paymentPurpose

    }
}
