/*
 * Copies the client context and the four cancel fields into a keyed parameter map and sets the
 * authentication header, once at construction.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState
import java.util.HashMap

class CancelStandingOrderReqModel(clientContext: ClientContext,cancelStandingOrderModel: CancelStandingOrderModel) : BaseRequestModel() {

    var parameters = HashMap<String, Any>()
    init {
        parameters["clientContext"] = clientContext
        parameters["debitSortCode"] = cancelStandingOrderModel.debitSortCode
        parameters["debitAccountNumber"] = cancelStandingOrderModel.debitAccountNumber
        parameters["debitAccountType"] = cancelStandingOrderModel.debitAccountType
        parameters["sequenceNumber"] = cancelStandingOrderModel.sequenceNumber
        // Read from the session's userId at construction, so later session changes won't update
        // it.
        headers["authenticationToken"] = SessionState.getInstance().userId
    }
}
