/*
 * Lists the verification-code method constants, which carry no attached data; getEntries returns
 * them in declaration order.
 */
package com.meldenia.coopcore.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationCodeMethodEnum {
  NONE_AVAILABLE,
  EMAIL_ONLY,
  MOBILE_ONLY,
  EMAIL_OR_MOBILE;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<VerificationCodeMethodEnum> getEntries() {
    return $ENTRIES;
  }
}
