/*
 * Wraps a user name and client context as a request model, copying both into a mutable parameters
 * map when built.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel

data class FindCustomerPinReqModel(val userName: String, val clientContext: ClientContext):
    BaseRequestModel() {

    var parameters = HashMap<String, Any?>()

    init {
        parameters["userName"] = userName
        parameters["clientContext"] = clientContext
    }
}
