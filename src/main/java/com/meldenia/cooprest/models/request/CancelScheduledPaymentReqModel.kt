/*
 * Builds a cancel-scheduled-payment request entirely in init. The client context and each field of
 * CancelScheduledPaymentModel go into parameters under keys that match the property names, so
 * later reassignments to the source model are not picked up.
 */
package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

class CancelScheduledPaymentReqModel(clientContext: ClientContext, cancelScheduledPaymentModel: CancelScheduledPaymentModel) : BaseRequestModel() {

    var parameters: HashMap<String, Any> = HashMap()

    init {
        parameters["clientContext"] = clientContext
        parameters["debitSortCode"] = cancelScheduledPaymentModel.debitSortCode
        parameters["debitAccountNumber"] = cancelScheduledPaymentModel.debitAccountNumber
        parameters["debitAccountType"] = cancelScheduledPaymentModel.debitAccountType
        parameters["sequenceNumber"] = cancelScheduledPaymentModel.sequenceNumber
        parameters["benRef"] = cancelScheduledPaymentModel.benRef
        parameters["accountId"] = cancelScheduledPaymentModel.accountId

        // The session's userId is read once here, so this header keeps the value from the time the
        // request was built.
        headers["authenticationToken"] = SessionState.instance.userId
    }
}
