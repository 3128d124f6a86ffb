/*
 * Builds a toggle request that carries the client context, the account ID and the requiredState
 * flag, and reads the token header from the session when the request is built.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

class StatementsStateToggleReqModel(statementsStatePayload: StatementsToggleReqObjectModel) : BaseRequestModel() {
    var parameters = HashMap<String, Any?>()
    init {
        parameters["clientContext"] = statementsStatePayload.clientContext
        parameters["accountID"] = statementsStatePayload.accountID
        parameters["requiredState"] = statementsStatePayload.requiredState
        headers["authenticationToken"] = SessionState.getInstance().userId
    }
}
