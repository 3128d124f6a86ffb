/*
 * Builds a request whose parameters map carries the client context and the account identifier.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState
import java.util.HashMap

class DirectDebitsReqModel(clientContext: ClientContext, accountIdentifier: String) : BaseRequestModel() {
    var parameters : HashMap<String,Any>
    init {
        parameters = java.util.HashMap<String, Any>()
        parameters["clientContext"] = clientContext
        parameters["accountIdentifier"] = accountIdentifier
        // headers comes from BaseRequestModel, and the user id is read only once here, so a later
        // session change does not update it.
        headers["authenticationToken"] = SessionState.getInstance().getUserId()
    }

}
