/*
 * Builds a device pin validation request by copying the client context and pin details into a
 * parameter map and the token into the inherited headers.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import java.util.HashMap

open class ValidateDevicePinReqModel(clientContext: ClientContext, validateDevicePinReqObjectModel: ValidateDevicePinReqObjectModel): BaseRequestModel(){
    var parameters : HashMap<String, Any?> = HashMap()

    init {
        parameters["clientContext"] = clientContext
        parameters["password"] = validateDevicePinReqObjectModel.password
        parameters["pinPositions"] = validateDevicePinReqObjectModel.pinPositions
        parameters["pinValues"] = validateDevicePinReqObjectModel.pinValues
        parameters["codeChallenge"] = validateDevicePinReqObjectModel.codeChallenge
        parameters["codeChallengeMethod"] = validateDevicePinReqObjectModel.codeChallengeMethod

        // A null token becomes the text "null" through Kotlin's toString on a nullable value,
        // while the default value gives an empty header.
        headers["authenticationToken"] = validateDevicePinReqObjectModel.headerAuthenticationToken.toString()
    }
}
