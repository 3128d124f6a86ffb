package com.meldenia.coopcore.model

import decimal.dashString
import decimal.spaceString

fun PaymentRestrictedSortCodesModel.isSortCodeRestricted(sortCode: String): Boolean {
  // Dashes become spaces first, because the list is checked by exact equality.
  val spaceSeparatedSortCode = sortCode.replace(String.dashString, String.spaceString)
  return restrictedSortCodes.firstOrNull { it == spaceSeparatedSortCode } != null
}
