/*
 * Builds the parameter map for a create-payment request from a CreatePaymentRequestObjectModel as
 * soon as the object is constructed. The init block copies the model's fields into the inherited
 * parameters map. When the session is not logged in, it puts placeholders in place of the
 * beneficiary and response fields. It also stamps the request with the current London time,
 * formatted by DateFormatter2's ISO helper. The values are read once, at construction.
 */
package com.meldenia.cooprest.models.request

import api.BrandRequestModel
import app.common.SessionState
import app.format.DateFormatter2
import app.format.DateFormatter2.DateFormatHelpers.formatIsoTimestamp
import java.time.OffsetDateTime
import java.time.ZoneId
import org.apache.commons.lang3.StringUtils

class CreatePaymentReqModel(brand: String, createPaymentRequestObjectModel: CreatePaymentRequestObjectModel) :
    BrandRequestModel(brand), DateFormatter2 {
    init {
        // Beneficiary and response details are only sent for a logged-in session
        parameters["benAccountNumber"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.benAccountNumber else ""
        parameters["benAccountType"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.benAccountType else ""

        // StringUtils.left keeps at most the first 18 characters, so "ABCDEFGHIJKLMNOPQRST" (20
        // characters) becomes "ABCDEFGHIJKLMNOPQR". A null name stays null through ?.let, while a
        // logged-out session sends an empty string.
        val benName = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.benName?.let {
            StringUtils.left(it, 18)
        } else {
            ""
        }
        parameters["benName"] = benName

        // benRef, inFld, tFld and the debit account details are sent whatever the login state.
        parameters["benRef"] = createPaymentRequestObjectModel.benRef
        parameters["benSortCode"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.benSortCode else ""
        parameters["inFld"] = createPaymentRequestObjectModel.inFld
        parameters["tFld"] = createPaymentRequestObjectModel.tFld
        parameters["debitAccountNumber"] = createPaymentRequestObjectModel.debitAccountNumber
        parameters["debitAccountType"] = createPaymentRequestObjectModel.debitAccountType
        parameters["debitSortCode"] = createPaymentRequestObjectModel.debitSortCode
        parameters["digitalBeneficiaryId"] = createPaymentRequestObjectModel.digitalBeneficiaryId
        // effectDate is the moment of construction in Europe/London, not a value from the model,
        // so it marks when the request object was built.
        val time = OffsetDateTime.now(ZoneId.of("Europe/London"))
        parameters["effectDate"] = formatIsoTimestamp(time)
        parameters["payAmount"] = createPaymentRequestObjectModel.payAmount
        parameters["transactionType"] = createPaymentRequestObjectModel.transactionType
        parameters["visaCardNumber"] = createPaymentRequestObjectModel.visaCardNumber
        // When logged out, these response fields carry the literal text "null", not a null value
        // or the empty string used for the beneficiary fields.
        parameters["RequestReference"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.requestReference else "null"
        parameters["CustomerNumber"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.customerNumber else "null"
        parameters["RequestType"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.requestType else "null"
        parameters["ResponseCode"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.responseCode else "null"
        parameters["ResponseName"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.responseName else "null"
        parameters["FailedRequestCount"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.failedRequestCount else "null"
        parameters["RespondingBankCode"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.respondingBankCode else "null"
        // When logged out, saveBeneficiary is sent as Boolean true rather than a placeholder
        // string.
        parameters["saveBeneficiary"] = if (SessionState.getInstance().isLoggedIn) createPaymentRequestObjectModel.saveBeneficiary else true
    }
}
