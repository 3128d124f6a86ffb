/*
 * Copies the five properties of a StatementsListReqObjectModel into the parameters map and sets
 * the token header from the session.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

class StatementsListReqModel(statementsListReqObjModel: StatementsListReqObjectModel) : BaseRequestModel() {
    var parameters = HashMap<String, Any?>()
    init {
        parameters["clientContext"] = statementsListReqObjModel.clientContext
        // If accountID or pagingCriteria was left as null, it is stored as a null value under its
        // key.
        parameters["accountID"] = statementsListReqObjModel.accountID
        parameters["toDate"] = statementsListReqObjModel.toDate
        parameters["fromDate"] = statementsListReqObjModel.fromDate
        parameters["pagingCriteria"] = statementsListReqObjModel.pagingCriteria
        headers["authenticationToken"] = SessionState.getInstance().userId
    }
}
