package app.account.display

import app.format.Translator

/**
 * Stateless singleton. Its translate is Translator's own, which turns literal backslash-n
 * sequences into line breaks.
 */
object DefaultTranslator : Translator
