/*
 * Builds a request that keeps the client context in a parameters map declared here, and sends the
 * session's user ID as the authenticationToken header.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

/**
 * Request object for listCustomerAccountsWithStatePrefs request.
 */
class ListCustomerAccountsWithStatePrefsRequestModel(clientContext: ClientContext) : BaseRequestModel()
{
    /**
     * Request params.
     */
    var parameters: HashMap<String, Any> = HashMap()

    init {
        parameters["clientContext"] = clientContext
        // The user ID is read from SessionState once, when the object is built.
        headers["authenticationToken"] = SessionState.getInstance().getUserId()
    }
}
