package app.format

import android.content.Context

import app.common.AppConfig
import app.common.TranslationManager

interface Translator {

    val isSessionActive get() = AppConfig.instance != null

    /**
     * Literal backslash-n sequences in translations become real line breaks.
     */
    fun String.translate(context: Context): String =
        TranslationManager.instance(context.resources).translatePreference(this).replace("\\n", "\n")

    fun translate(key: String, context: Context): String = key.translate(context)

    fun hasTranslation(context: Context, i18Key: String): Boolean = TranslationManager.instance(context.resources).hasKey(i18Key)

    /**
     * Replaces every occurrence, ignoring case.
     */
    fun String.replaceIgnoreCase(oldValue: String, newValue: String): String = replace(oldValue, newValue, true)

}
