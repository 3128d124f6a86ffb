package json

import com.google.gson.Gson

/** Reads Adobe payloads (push data, Target content) into the app's models. */
class AdobeJsonParser(private val gson: Gson = Gson()) {

    @Throws(AdobeParseException::class)
    fun <T> parse(json: String, type: Class<T>): T {
        return try {
            gson.fromJson(json, type) ?: throw AdobeParseException("Empty payload", null)
        } catch (e: RuntimeException) {
            throw AdobeParseException(e.message, e)
        }
    }
}
