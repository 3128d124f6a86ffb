package com.meldenia.cooprest.models.request

/**
 * Request object for logout request.
 */

data class LogoutReqModel(var clientContext: ClientContext)
