/*
 * Builds a request holding the client context in a parameters map of its own and the session user
 * ID as the authenticationToken header.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

/**
 * Request object for listOfBeneficiaries
 */
class ListOfBeneficiariesReqModel(clientContext : ClientContext) : BaseRequestModel()
{
    /**
     * Request params.
     */
    var parameters: HashMap<String, Any> = HashMap()

    init{

        parameters["clientContext"] = clientContext
        // The header value is taken once at construction.
        headers["authenticationToken"] = SessionState.getInstance().getUserId()
    }


}
