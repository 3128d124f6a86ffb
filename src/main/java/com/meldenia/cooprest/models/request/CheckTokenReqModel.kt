/*
 * Copies the customer ID, code verifier, JWT code, device identifier and client context from a
 * check-token object model into the parameter map at construction.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import java.util.HashMap

class CheckTokenReqModel(
    getCheckTokenReqModel: CheckTokenReqObjectModel,
    clientContext: ClientContext) : BaseRequestModel() {

        var parameters = HashMap<String, Any>()
        init {
            parameters["digitalCustomerID"] = getCheckTokenReqModel.digitalCustomerID
            parameters["codeVerifier"] = getCheckTokenReqModel.codeVerifier
            parameters["jwtCode"] = getCheckTokenReqModel.jwtCode
            parameters["deviceIdentifier"] = getCheckTokenReqModel.deviceIdentifier
            parameters["clientContext"] = clientContext
            // The same JWT code sent as a parameter also becomes the authentication header.
            headers["authenticationToken"] = getCheckTokenReqModel.jwtCode
        }

}
