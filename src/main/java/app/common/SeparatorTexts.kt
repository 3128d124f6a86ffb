package app.common

/** The two-argument form of [String.insertSeparatorAfterDigits], as the account rows call it. */
fun insertSeparatorAfterDigits(text: String, char: String): String = text.insertSeparatorAfterDigits(char)
