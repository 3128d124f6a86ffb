/*
 * Default helpers that look up translated text through the shared TranslationManager built from a
 * Context's resources, plus plain substitution on strings.
 */
package app.format

import android.content.Context

import app.common.AppConfig
import app.common.TranslationManager

interface Translator {

    /**
     * True only once AppConfig holds an instance; nothing here sets it.
     */
    val isSessionActive get() = AppConfig.instance != null

    fun translate(key: String, context: Context): String = key.translate(context)

    fun containsKey(context: Context, requestString: String): Boolean = hasTranslation(context, requestString)

    /** Whether the translations downloaded at start-up are on the device. */
    fun downloadedTranslationsAvailable(): Boolean = AppConfig.preferencesFile()?.exists() == true

    /** The message with every occurrence of [string] replaced by [item]. */
    fun getSubstitutions(message: String, string: String, item: String): String = message.replace(string, item)

    fun hasTranslation(context: Context, i18Key: String): Boolean = TranslationManager.instance(context.resources).hasKey(i18Key)

    fun String.replaceIgnoreCase(oldValue: String, newValue: String): String = replace(oldValue, newValue, true)

}

/**
 * Escaped line breaks in the translated text, such as "a\\nb", become real newlines, giving "a"
 * and "b" on two lines.
 */
fun String.translate(context: Context): String =
    TranslationManager.instance(context.resources).translatePreference(this).replace("\\n", "\n")
