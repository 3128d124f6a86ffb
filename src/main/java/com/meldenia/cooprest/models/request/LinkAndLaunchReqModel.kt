/*
 * Builds a brand request whose inherited parameters map holds inFld, tFld and source, each keyed
 * by its own name.
 */
package com.meldenia.cooprest.models.request

import api.BrandRequestModel

class LinkAndLaunchReqModel(brand: String, inFld: String, tFld: String, source: String) : BrandRequestModel(brand)
{

    init
    {
        parameters["inFld"] = inFld
        parameters["tFld"] = tFld
        parameters["source"] = source
    }
}
