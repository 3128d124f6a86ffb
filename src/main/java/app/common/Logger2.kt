package app.common

/**
 * Every method body is empty, so calls log nothing.
 */
object Logger2 {
    /** Callers that reach the logger as Logger2.instance. */
    val instance: Logger2 get() = this

    fun logVerbose(tag: String, msg: String) {

    }

    fun logDebug(tag: String, msg: String) {

    }

    fun logError(tag: String, msg: String, tr: Throwable) {

    }

    fun logWarning(tag: String, msg: String) {

    }
}
