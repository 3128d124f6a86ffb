package serialization

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** Reads a cached JSON object back into its model; absent or unreadable JSON gives null. */
class AccountDetailsAdapter {
    fun builder(): AccountDetailsAdapter = this

    fun <T> parse(json: String?, type: Class<T>): T? =
        try { json?.let { Gson().fromJson(it, type) } } catch (e: JsonParseException) { null }
}
