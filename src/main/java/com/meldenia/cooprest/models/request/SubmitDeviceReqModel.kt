/*
 * Builds a request from a digital customer ID and a client context, and uses the caller-supplied
 * token instead of the session value.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel

class SubmitDeviceReqModel(digitalCustomerID : String, clientContext: ClientContext, authToken : String) : BaseRequestModel() {
    var parameters = HashMap<String, Any?>()
    init {
        parameters["digitalCustomerID"] = digitalCustomerID
        parameters["clientContext"] = clientContext
        headers["authenticationToken"] = authToken
    }
    }
