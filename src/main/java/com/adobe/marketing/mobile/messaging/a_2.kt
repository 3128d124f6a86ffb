/*
 * Defines an AdobeError subclass whose companion holds one preset invalid-request error with code
 * 6.
 */
package com.adobe.marketing.mobile.messaging

import com.adobe.marketing.mobile.AdobeError

class a_2 internal constructor(name: String, code: Int) :
    AdobeError(name, code) {
    companion object {
        @JvmField
        val l: AdobeError = a_2("general.invalid.request", 0x6)
    }
}
