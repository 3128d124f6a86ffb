/*
 * Parses JSON into the given class with Gson, and falls back to a new no-argument instance when
 * parsing throws.
 */
package app.json

import com.google.gson.Gson

class JsonConverter(
    private val mapper: Gson = Gson(),
) {
    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return try {
            mapper.fromJson(json, classOfT)
        } catch (e: Exception) {
            classOfT.newInstance()
        }
    }
}
