package common

/** The text's characters with the separator between them, so that a screen reader reads them one by one. */
fun formatText(text: String, separator: String): String = text.toList().joinToString(separator)
