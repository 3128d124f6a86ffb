/*
 * Maps a fixed set of common keys to English text and returns any other key unchanged, so
 * "common.close" gives "Close" and "common.cancel" stays "common.cancel".
 */
package app.errordialog

import app.common.StringResolver

class FallbackStringResolver() : StringResolver {
    override fun resolve(key: String): String = when (key) {
        "common.please_try_again" -> "Please try again"
        "common.important_identifier.accessibility" -> "Important"
        "common.there_has_been_an_error" -> "There has been an error"
        "common.ok" -> "OK"
        "common.help" -> "Help"
        "common.back" -> "Back"
        "common.close" -> "Close"
        else -> key
    }
}
