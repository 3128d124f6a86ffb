/*
 * Builds a request that keeps the client context and account identifier in its own parameters map.
 */
package com.meldenia.cooprest.models.request

import app.common.SessionState
import api.BaseRequestModel
import java.util.HashMap

class ScheduledPaymentsReqModel(clientContext: ClientContext, accountIdentifier: String) : BaseRequestModel() {
    var parameters: HashMap<String, Any> = HashMap()

    init {

        parameters["clientContext"] = clientContext
        parameters["accountIdentifier"] = accountIdentifier
        // Taken from the SessionState singleton when the object is constructed.
        headers["authenticationToken"] = SessionState.getInstance().userId
    }
}
