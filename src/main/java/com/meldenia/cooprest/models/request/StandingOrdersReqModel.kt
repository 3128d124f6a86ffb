/*
 * Builds a request from a client context and an account identifier and stores both in the
 * parameters map.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

class StandingOrdersReqModel(clientContext: ClientContext, accountIdentifier: String) : BaseRequestModel() {
    var parameters = HashMap<String, Any?>()
    init {
        parameters["clientContext"] = clientContext
        parameters["accountIdentifier"] = accountIdentifier
        // The session userId is read only once here, so the instance keeps whatever value was
        // current when it was built.
        headers["authenticationToken"] = SessionState.getInstance().userId
    }
}
