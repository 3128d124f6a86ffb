/*
 * Builds a brand request for updating card details: five caller values go into the inherited
 * parameters map, and the authorization value goes into the headers.
 */
package com.meldenia.cooprest.models.request

import api.BrandRequestModel

/**
 * Request object for updating card details.
 */

class ManageCardUpdateDetailsReqModel(brand: String, dcidNo: String, cardID: String, customerApproval: String, password: String,mobileNo: String, authorization:String) : BrandRequestModel(brand)
{
    /**
     * Request params.
     */
    init
    {
        parameters["dcidNo"] = dcidNo
        parameters["cardID"] = cardID
        parameters["customerApproval"] = customerApproval
        parameters["password"] = password
        parameters["mobileNo"] = mobileNo
        // The caller supplies this token instead of it being read from SessionState.
        headers["authenticationToken"] = authorization

    }
}
