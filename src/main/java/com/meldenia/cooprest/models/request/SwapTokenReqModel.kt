/*
 * Builds a token-swap request by copying the device ID, JWT and client context into a parameters
 * map and setting two authentication header keys.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel

class SwapTokenReqModel(
         deviceID: String,
         jwtToken: String,
         clientContext: ClientContext
) : BaseRequestModel() {

	var parameters = HashMap<String, Any>()

	init {
		with(parameters) {
			put("deviceID", deviceID)
			put("clientContext", clientContext)
			put("jwtToken", jwtToken)
		}
		headers.apply {
			put("authenticationToken", "")
			put("Authorization", "")
		}
	}

}
