/*
 * An Answer subtype that wraps the Choice that was picked.
 */
package com.meldenia.cooprest.models.response

data class ChoiceAnswer(val choice: Choice): Answer()
