/*
 * Builds a brand request that adds the given post code to the inherited parameters map.
 */
package com.meldenia.cooprest.models.request

import api.BrandRequestModel

class ListPostCodeLookUpReqModel(brand: String, postCode:String) : BrandRequestModel(brand)
{
    /**
     * Request params.
     */

    init
    {
        parameters["postCode"] = postCode
    }
}
