package app.common

import android.content.Context
import app.format.Translator
import app.format.translate

/** Resolves i18n keys to their translated text. */
class ResourceTranslator(private val context: Context) : StringResolver, Translator {
    override fun resolve(key: String): String = key.translate(context)
}
