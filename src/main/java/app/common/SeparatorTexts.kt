package app.common

/** The two-argument form of [String.insertSeparatorAfterDigits], as the account rows call it. */
fun insertSeparatorAfterDigits(text: String, separator: String): String = text.insertSeparatorAfterDigits(separator)
