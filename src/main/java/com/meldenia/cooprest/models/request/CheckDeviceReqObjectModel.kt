package com.meldenia.cooprest.models.request

import json.JsonKey

open class CheckDeviceReqObjectModel() {

    /**
     * Must be assigned before use; reading it unset throws.
     */
    @JsonKey("deviceIdentifier")
    lateinit var deviceIdentifier: DeviceIdentifier

    @JsonKey("jwtCode")
    var jwtCode: String = ""

}
