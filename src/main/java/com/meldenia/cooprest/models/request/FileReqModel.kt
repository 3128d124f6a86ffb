/*
 * Builds a request by copying each FilePayload entry into a new parameters map. It also sets the
 * authenticationToken header to the session's userId.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

class FileReqModel(
    statementsViewPayload: FilePayload
) : BaseRequestModel() {

    var parameters: HashMap<String, Any?> = HashMap()

    init {
        statementsViewPayload.payload.forEach { (key, value) ->
            parameters[key] = value
        }
        headers["authenticationToken"] = SessionState.getInstance().userId
    }
}
