/*
 * Puts a client context, phone number and email address into the parameters map, and puts the
 * caller-supplied token in the headers map.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel

class SendOTPReqModel(clientContext: ClientContext, mobilePhone: String, emailAddress: String, authenticationToken: String) : BaseRequestModel() {
    var parameters = HashMap<String, Any?>()
    init {
        parameters["clientContext"] = clientContext
        parameters["mobilePhone"] = mobilePhone
        parameters["emailAddress"] = emailAddress
        headers["authenticationToken"] = authenticationToken
    }
}
