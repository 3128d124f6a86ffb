/*
 * Carries a customer's new contact numbers, email address and optional address lines along with
 * the client context; every lateinit field must be set before it is read.
 */
package com.meldenia.cooprest.models.request

class UpdateCustomerReqModel{
    lateinit var contactNumber1: String
    lateinit var contactNumber2: String
    lateinit var contactNumber3: String
    lateinit var contactNumber3Extn: String
    lateinit var emailAddress: String
    var addressLine1: String? = null// address
    var addressLine2: String? = null// address
    var addressLine3: String? = null// address
    var addressLine4: String? = null// address
    var countryCode: String? = null// address
    var postCode: String? = null// address
    lateinit var clientContext: ClientContext
}
