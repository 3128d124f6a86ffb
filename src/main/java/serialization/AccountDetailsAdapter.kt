package serialization

import com.google.gson.Gson

/** Reads cached JSON back into a model; builder() gives the parser. */
class AccountDetailsAdapter {
    fun builder(): Parser = Parser(Gson())

    class Parser(private val gson: Gson) {
        /** Null when there is no text or it does not read as the model. */
        fun <T> parse(json: String?, type: Class<T>): T? = json?.let { runCatching { gson.fromJson(it, type) }.getOrNull() }
    }
}
