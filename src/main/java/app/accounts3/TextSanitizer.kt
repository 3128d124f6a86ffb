package app.accounts3

/** A product name as the bank sends it, made plain for a list: markup removed, spaces collapsed and trimmed. */
fun sanitizeText(text: String): String = text.replace(Regex("<[^>]*>"), "").replace(Regex("\\s+"), " ").trim()
