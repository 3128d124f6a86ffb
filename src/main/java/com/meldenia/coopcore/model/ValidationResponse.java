/*
 * Names the outcomes of input validation, each paired with a message string read through
 * getMessage. The messages mix underscores, camel case and upper case, so any comparison must use
 * the exact text.
 */
package com.meldenia.coopcore.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationResponse {
  MIN_LENGTH_ERROR("MinLengthError"),
  MAX_LENGTH_ERROR("MaxLengthError"),
  MIN_VALUE_ERROR("Min_Value_Error"),
  MAX_VALUE_ERROR("Max_Value_Error"),
  /**
   * The message is spelled "Divisible_Error", unlike the constant name, so a lookup by message
   * must use that spelling.
   */
  DIVISABLE_ERROR("Divisible_Error"),
  CURRENCY_VALIDATION_ERROR("Currency_Validation_Error"),
  NUMERIC_VALIDATION_ERROR("Numeric_Validation_Error"),
  REGEX_MISMATCH_ERROR("Regex_MisMatchError"),
  OUT_OF_BALANCE("OUT_OF_BALANCE"),
  SUCCESS_VALIDATION("SuccessValidation"),
  MOBILE_LENGTH_ERROR("MobileLengthError"),
  MOBILE_START_ERROR("MobileStartError"),
  LANDLINE_START_ERROR("LandLineStartError");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String message;

  ValidationResponse(String message) {
    this.message = message;
  }

  public static EnumEntries<ValidationResponse> getEntries() {
    return $ENTRIES;
  }

  public final String getMessage() {
    return message;
  }
}
