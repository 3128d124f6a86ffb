/*
 * Copies the JWT code, device identifier and client context into the parameter map and sets the
 * caller's header as authenticationToken.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import java.util.HashMap

class CheckDeviceReqModel(
    checkDeviceReqObjectModel: CheckDeviceReqObjectModel,
    clientContext: ClientContext,
    authorizationHeader: String
    ) : BaseRequestModel() {

    var parameters = HashMap<String, Any>()
    init {
        parameters["jwtCode"] = checkDeviceReqObjectModel.jwtCode
        // Throws if the lateinit deviceIdentifier was never set.
        parameters["deviceIdentifier"] = checkDeviceReqObjectModel.deviceIdentifier
        parameters["clientContext"] = clientContext
        headers["authenticationToken"] = authorizationHeader
    }

}
