/*
 * Reads the AppResources title and message strings once, at construction, and returns those same
 * strings from its getters.
 */
package app.session2

import android.content.Context
import app.format.Translator
import calendar.AppResources

class SessionStrings(context: Context) : Translator {
    private val title: String = context.resources.getString(AppResources.title)
    private val message: String = context.resources.getString(AppResources.message)

    fun getMessage(): String = message
    fun getTitle(): String = title
}
