package app.common

import android.content.Context
import app.format.Translator
import app.format.translate

/** Gives view models the translated text of i18n keys, and the context. */
class ContextTranslator(private val context: Context) : ResourceProvider, Translator {
    override fun getString(key: String): String = key.translate(context)

    override fun getContext(): Context = context
}
