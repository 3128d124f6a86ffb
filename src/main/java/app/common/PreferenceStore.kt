package app.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/** Objects the app caches in its preferences, kept as JSON under a key (the move-money rules). */
object PreferenceStore {
    lateinit var preferences: SharedPreferences

    fun initPreferences(context: Context) {
        preferences = context.getSharedPreferences("coop_preferences", Context.MODE_PRIVATE)
    }

    fun saveObject(context: Context, value: Any, key: String) {
        initPreferences(context)
        preferences.edit().putString(key, Gson().toJson(value)).apply()
    }
}
