/*
 * Puts the client context into its own parameters map and the auth token into the inherited
 * headers as authenticationToken.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel

open class CustomerIdentifiersReqModel(clientContext: ClientContext, authToken: String) :
    BaseRequestModel() {
    var parameters: HashMap<String, Any> = HashMap()


    init {
        parameters["clientContext"] = clientContext
        headers["authenticationToken"] = authToken
    }
}
