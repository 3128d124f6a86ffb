/*
 * Base request that, on construction, puts the client context in its parameter map and the
 * authentication token in its inherited headers.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import java.util.HashMap

open class AccountReqModel(clientContext: ClientContext , authenticationToken:String): BaseRequestModel() {

    var parameters = HashMap<String,Any>()

    init {
        parameters["clientContext"] = clientContext
        headers["authenticationToken"] = authenticationToken
    }

}
