package app.format

import android.annotation.SuppressLint

import java.util.Locale

/**
 * Converts a String into Title Case.
 */
@SuppressLint("DefaultLocale")
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar {
            // Each word is lowercased first, so only a leading letter gets titlecased and other
            // characters stay as they are.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }

/** [toTitleCase] in the call form toTitleCase(text). */
@JvmName("titleCaseOf")
fun toTitleCase(value: String): String = value.toTitleCase()
