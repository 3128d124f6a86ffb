package com.meldenia.cooprest.models.request

import fp.c_2

open class CheckTokenReqObjectModel {

    /**
     * deviceIdentifier has no default, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    @c_2("deviceIdentifier")
    lateinit var deviceIdentifier: DeviceIdentifier

    @c_2("digitalCustomerID")
    var digitalCustomerID: String = ""

    @c_2("codeVerifier")
    var codeVerifier:String = ""

    @c_2("jwtCode")
    var jwtCode :String = ""

    var authToken: String = ""

}
