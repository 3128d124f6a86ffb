/*
 * Pairs an Address with a flag marking whether it was prefilled.
 */
package com.meldenia.cooprest.models.response

data class AddressAnswer(val address: Address, val prefilledAnswer: Boolean) : ForceRefreshingAnswer()
