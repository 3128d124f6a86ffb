package com.meldenia.coopcore.model;

import hq.a_2;
import hq.b_2;

/**
 * The constants carry no string. NONE_AVAILABLE is the case where no verification method is
 * offered.
 */
public enum VerificationCodeMethodEnum {
  NONE_AVAILABLE,
  EMAIL_ONLY,
  MOBILE_ONLY,
  EMAIL_OR_MOBILE;

  private static final a_2 $ENTRIES = b_2.a(values());

  public static a_2<VerificationCodeMethodEnum> getEntries() {
    return $ENTRIES;
  }
}
