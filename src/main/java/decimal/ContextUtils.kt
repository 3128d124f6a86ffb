package decimal

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import app.common.AppConfig
import app.common.TranslationManager

fun Context?.findActivity(): AppCompatActivity? {
    var currentContext: Context? = this
    // Walks base contexts until an AppCompatActivity; reaching a non-wrapper context returns null.
    while (currentContext is ContextWrapper) {
        if (currentContext is AppCompatActivity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    return null
}

fun Context.getLanguage() = AppConfig.instance.theme

fun Context.isLanguageSet() = getLanguage() == AppConfig.instance.brandFlavor

// Most callers pass the context as an argument.
@JvmName("languageOf")
fun getLanguage(context: Context) = context.getLanguage()

@JvmName("isLanguageSetFor")
fun isLanguageSet(context: Context) = context.isLanguageSet()

/**
 * Reads the whole asset; the reader is closed even if reading throws.
 */
fun Context.readAssetText(fileName: String) =
    assets.open(fileName).bufferedReader().use { it.readText() }

/**
 * Literal backslash-n in translations becomes a real line break.
 */
fun Context.getLocalizedText(key: String) =
    TranslationManager.instance(resources)
        .translatePreference(key)
        .replace("\\n", "\n")

// Most callers pass the context as an argument.
@JvmName("localizedTextOf")
fun getLocalizedText(context: Context, key: String) = context.getLocalizedText(key)

/** Property form of [getLanguage], as the request builders read it. */
val Context.language
    @JvmName("languageOfContext") get() = getLanguage()

