/*
 * Holds payment limit values and checks sort codes against a restricted list.
 */
package com.meldenia.coopcore.model

import decimal.dashString
import decimal.spaceString

data class PaymentLimitsModel(
    val rawLimitPerTransaction: String,
    val formattedLimitPerTransaction: String,
    val rawLimitPerDefinedPeriod: String,
    val formattedLimitPerDefinedPeriod: String,
    val definedPeriod: String
)

fun isSortCodeRestricted(model: PaymentRestrictedSortCodesModel, sortCode: String): Boolean {
  /**
   * After String.dashString is replaced with String.spaceString, entries are compared by exact
   * equality, so an empty list always returns false.
   */
  val spaceSeparatedSortCode = sortCode.replace(String.dashString, String.spaceString)
  return model.restrictedSortCodes.firstOrNull { it == spaceSeparatedSortCode } != null
}
