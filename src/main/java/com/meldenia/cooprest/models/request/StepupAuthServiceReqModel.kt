/*
 * Builds a request that holds a client context, a JWT string and a device identifier, and puts the
 * session userId in the token header.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

class StepupAuthServiceReqModel(clientContext: ClientContext, jwtCode: String, deviceIdentifier: DeviceIdentifier) : BaseRequestModel() {
    var parameters = HashMap<String, Any?>()
    init {
        parameters["clientContext"] = clientContext
        parameters["jwtCode"] = jwtCode
        parameters["deviceIdentifier"] = deviceIdentifier
        headers["authenticationToken"] = SessionState.getInstance().userId
    }
}
