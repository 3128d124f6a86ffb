/*
 * Token login request: the client context, device ID and JWT go into a parameters map, and the JWT
 * is also sent as a header.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel

class TokenLoginReqModel(clientContext: ClientContext, jwtToken: String, deviceID: String) : BaseRequestModel() {
	var parameters = HashMap<String, Any>()

	init {
		with(parameters) {
			put("clientContext", clientContext)
			put("deviceID", deviceID)
			put("jwtToken", jwtToken)
		}
		headers.apply {
			put("Authorization", "")
			put("authenticationToken", "")
			put("jwtToken", jwtToken)
		}
	}
}
