/*
 * An Answer subtype that records whether a checkbox was ticked.
 */
package com.meldenia.cooprest.models.response

data class CheckboxCheckedAnswer(val checked: Boolean): Answer()
