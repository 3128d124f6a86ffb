/*
 * Builds a request from the object model's client context and account ID, and takes the token
 * header from the session when it is built.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

class StatementsStateReqModel(statementsStatePayload: StatementsStateReqObjectModel) : BaseRequestModel() {
    var parameters = HashMap<String, Any?>()
    init {
        parameters["clientContext"] = statementsStatePayload.clientContext
        parameters["accountID"] = statementsStatePayload.accountID
        headers["authenticationToken"] = SessionState.getInstance().userId
    }
}
