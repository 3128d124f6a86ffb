package com.meldenia.cooprest.models.request

import api.BaseRequestModel
import app.common.SessionState

/**
 * Every key is always set, so the body carries all fields even when values are empty.
 */
class CancelDirectDebitReqModel(clientContext: ClientContext, objReqModel: CancelDirectDebitReqObjectModel) : BaseRequestModel() {

    var parameters: HashMap<String, Any?> = HashMap()

    init {
        parameters["clientContext"] = clientContext
        parameters["debitSortCode"] = objReqModel.debitSortCode
        parameters["debitAccountNumber"] = objReqModel.debitAccountNumber
        parameters["debitAccountType"] = objReqModel.debitAccountType
        parameters["benName"] = objReqModel.benName
        parameters["benReference"] = objReqModel.benReference
        parameters["bacsUserCode"] = objReqModel.bacsUserCode
        // Only the amount is passed through toBigDecimalOrNull instead of being sent as given.
        parameters["amount"] = objReqModel.amount.toBigDecimalOrNull()

        // A blank date or the literal "null" is sent as an empty string
        parameters["lastPaymentDate"] = objReqModel.lastPaymentDate
                .takeIf { !it.isBlank() && !it.equals("null", true) } ?: ""

        parameters["auddisCode"] = objReqModel.auddisCode

        // The session user id is read once, when this request is built.
        headers["authenticationToken"] = SessionState.instance.userId
    }
}
