/*
 * Holds a device identifier and JWT code, and deviceIdentifier must be assigned before any read.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

open class CheckDeviceReqObjectModel() {

    @SerializedName("deviceIdentifier")
    lateinit var deviceIdentifier: DeviceIdentifier

    @SerializedName("jwtCode")
    var jwtCode: String = ""

}
