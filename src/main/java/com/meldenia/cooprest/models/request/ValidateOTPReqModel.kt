/*
 * Builds a one-time password check request: the code and client context go into the parameter map,
 * and the token goes into the inherited headers.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import java.util.HashMap

class ValidateOTPReqModel : BaseRequestModel{

    var parameters :HashMap<String, Any?> = HashMap()

    constructor(oneTimePassword : String, clientContext : ClientContext, headersAuthToken : String){
        parameters["clientContext"] = clientContext
        parameters["oneTimePassword"] = oneTimePassword

        headers["authenticationToken"] = headersAuthToken
    }
}
