/*
 * A free-text answer holding a single string, as one Answer subtype.
 */
package com.meldenia.cooprest.models.response

data class TextAnswer(val answer: String) : Answer()
