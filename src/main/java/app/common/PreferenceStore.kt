package app.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/** The app's cached rule tables: JSON objects kept in shared preferences under their own keys. */
object PreferenceStore {
    lateinit var preferences: SharedPreferences

    fun initPreferences(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("coop_preference_store", Context.MODE_PRIVATE)
    }

    fun saveObject(context: Context, value: Any, key: String) {
        initPreferences(context)
        preferences.edit().putString(key, Gson().toJson(value)).apply()
    }
}
