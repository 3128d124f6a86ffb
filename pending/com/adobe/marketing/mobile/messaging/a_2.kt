package com.adobe.marketing.mobile.messaging

import com.adobe.marketing.mobile.c_2

class a_2 internal constructor(name: String, code: Int) :
    c_2(name, code) {
    companion object {
        /**
         * Exposed as a static field so Java code reads it without the companion.
         */
        @JvmField
        val l: c_2 = a_2("general.invalid.request", 0x6)
    }
}
